/*
 * On click, opens a VoucherFragment for the URL as a dialog through the owning dialog's fragment
 * manager, tagged "DIALOG_VOUCHER".
 */
package com.`milavia`.bailibaili.widget.dialog

import android.os.Bundle
import android.view.View
import com.`milavia`.bailibaili.main.order.dialog.VoucherFragment

class VoucherClickListener(private val url: String,private val dialog: OrderDetailsDialog,private val bundle: Bundle) : View.OnClickListener {
    override fun onClick(v: View?) {
        VoucherFragment.newInstance(url).show(dialog.requireFragmentManager(),"DIALOG_VOUCHER")
    }

}
