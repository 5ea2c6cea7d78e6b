/*
 * Shows one bill record as a DialogFragment. newInstance stores the record as a Serializable
 * argument under "FRAGMENT". onViewCreated reads it back and fills the text views, so the dialog
 * must be built through newInstance for any field to show. A voucher link opens a VoucherFragment
 * only when the record has a credentials URL, and the close icon dismisses the dialog.
 */
package com.`milavia`.bailibaili.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.net.bean.BOrderDetails

/**
 * <p>
 *     description: dialog showing the details of a bill record
 * </p>
 */
class OrderDetailsDialog : DialogFragment() {

    companion object Factory {
        fun newInstance(item: BOrderDetails.BillDetails.Record): OrderDetailsDialog {
            val instance = OrderDetailsDialog()
            val bundle = Bundle()
            // This key must match the one read back in onViewCreated.
            bundle.putSerializable("FRAGMENT", item)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_order_details,container,false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Without arguments every field keeps the layout's default text, and only the close icon
        // is wired.
        if (null != bundle) {
            val item = bundle.getSerializable("FRAGMENT") as BOrderDetails.BillDetails.Record
            view.findViewById<TextView>(R.id.tv_title).text = item.name
            view.findViewById<TextView>(R.id.tv_time).text = item.totalTime
            view.findViewById<TextView>(R.id.tv_customer_account).text = item.personInCharge
            view.findViewById<TextView>(R.id.tv_contacts).text = item.nameNick
            view.findViewById<TextView>(R.id.tv_contacts_phone).text = item.telephone
            // Both amounts get a yen sign and a space as a prefix.
            view.findViewById<TextView>(R.id.tv_theory_income).text = "\u00a5 ${item.totalPaid}"
            view.findViewById<TextView>(R.id.tv_actual_income).text = "\u00a5 ${item.totalOffer}"
            // Only state codes 2 to 5 set a status label; any other value leaves tv_status with
            // its layout text.
            when (item.totalState) {
                2 -> view.findViewById<TextView>(R.id.tv_status).text = "待付款"
                3 -> view.findViewById<TextView>(R.id.tv_status).text = "待确认"
                4 -> view.findViewById<TextView>(R.id.tv_status).text = "已完成"
                5 -> view.findViewById<TextView>(R.id.tv_status).text = "部分付款"
                else -> {}
            }
            val totalCredentialsUrl = item.totalCredentialsUrl
            // A null or empty URL gives default-coloured placeholder text with no click listener;
            // otherwise the text turns blue and opens the voucher.
            if (totalCredentialsUrl.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tv_voucher).text = "暂无凭证"
                // context!! relies on the fragment being attached, which holds while its view is
                // being created.
                view.findViewById<TextView>(R.id.tv_voucher).setTextColor(ContextCompat.getColor(context!!, R.color.defaultTxt))
            } else {
                view.findViewById<TextView>(R.id.tv_voucher).text = "查看凭证"
                view.findViewById<TextView>(R.id.tv_voucher).setTextColor(ContextCompat.getColor(context!!, R.color.blue))
                view.findViewById<TextView>(R.id.tv_voucher).setOnClickListener(VoucherClickListener(totalCredentialsUrl,this,bundle))
            }
        }
        // Wired outside the arguments check, so the dialog can always be closed.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
