/*
 * Pages through the bill records of a date range. refresh and a scroll to the end both go through
 * fetch, which sets loading, records the page asked for and passes the range and page to the
 * presenter. The answer comes back in showOrderDetails, which drops stale pages, replaces the list
 * on page 1, appends later pages and shows the range's sums. Injection in initBeforeView must come
 * before any use of the presenter.
 */
package com.`milavia`.bailibaili.main.order.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.b.OrderDetailsContract
import com.`milavia`.bailibaili.main.b.b.OrderDetailsPresenter
import com.`milavia`.bailibaili.main.base.BaseFragment2
import com.`milavia`.bailibaili.net.bean.BOrderDetails
import com.`milavia`.bailibaili.net.c.OrderDetailsRequest
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.util.ToastUtil
import com.`milavia`.bailibaili.widget.dialog.OrderDetailsDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_bill.*

/**
 * The bills tab: the records of a date range, page by page, with the sums of the range.
 */
class BillFragment : BaseFragment2(), OrderDetailsContract.View {

    // Filled in initBeforeView; being lateinit, it throws if read before then.
    @Inject
    lateinit var presenter: OrderDetailsPresenter

    @Inject
    lateinit var orderDetails: OrderDetailsRequest

    companion object Factory {
        fun newInstance(): BillFragment = BillFragment()
    }

    // The range asked for, "yyyy-MM-dd"; the current month unless changed before a refresh.
    var startDate: String
    var endDate: String

    // Records per page, and also the width of the position range given to loadPage.
    private val size = 10
    // Last page shown; once it reaches pages, the count the server reported, no further page is
    // asked for.
    private var page = 1
    private var pages = 1
    private var requestedPage = 1
    // Set by each fetch until its answer or an error clears it, so scrolling cannot start a second
    // page meanwhile.
    private var loading = false
    // Built at construction, before injection; this works because the lambda reads presenter only
    // when a row is tapped.
    private val adapter = BillAdapter { presenter.bindRecord(it) }

    // Runs at construction, so the range is the month current at that time: day 1 and
    // getActualMaximum give its first and last day, 30 in a 30-day month.
    init {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        startDate = format.format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        endDate = format.format(calendar.time)
    }

    override fun getLayoutId(): Int = R.layout.fragment_bill

    override fun initBeforeView() {
        super.initBeforeView()
        // With a null fragmentComponent nothing is injected, and the first read of a lateinit
        // field throws.
        fragmentComponent?.injectBillFragment(this)
    }

    override fun bindViews(v: View) {
        super.bindViews(v)
        val title = layout_title
        val tvCenter = title.findViewById<AppCompatTextView>(R.id.tv_center)
        tvCenter.visibility = View.VISIBLE
        tvCenter.text = "账单详情"
        val tvRight = title.findViewById<AppCompatTextView>(R.id.tv_right)
        tvRight.visibility = View.VISIBLE
        tvRight.text = "刷新"
        tvRight.setOnClickListener { refresh() }
    }

    override fun initViews(view: View) {
        presenter.attach(this)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        // Also called after each layout, so a page that does not fill the list pulls the next.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val last = adapter.itemCount - 1
                // last is -1 for an empty list, so an empty list never pages.
                if (last >= 0 && manager.findLastVisibleItemPosition() == last) loadNextPage()
            }
        })
    }

    override fun initData() {
        refresh()
    }

    // Starts the range again from page 1; the answer replaces the list.
    private fun refresh() {
        // Unlike loadNextPage, this does not check loading, so a refresh goes out even with a page
        // still pending.
        presenter.refreshPage(1, size)
        fetch(1)
    }

    private fun loadNextPage() {
        // After page 2 of 3 this asks for page 3; once that arrives, page equals pages and nothing
        // more loads.
        if (loading || page >= pages) return
        // With 20 rows shown this passes 20 and 29, the positions the next page of 10 fills.
        presenter.loadPage(adapter.itemCount, adapter.itemCount + size - 1)
        fetch(page + 1)
    }

    private fun fetch(p: Int) {
        loading = true
        requestedPage = p
        tv_date.text = "$startDate ~ $endDate"
        presenter.fetchOrderDetails(orderDetails, "", startDate, endDate, 0, p, size)
    }

    override fun showOrderDetails(details: BOrderDetails) {
        val bill = details.billDetails
        // A missing billDetails is taken as the page asked for, so such an answer still clears
        // loading.
        val current = bill?.current ?: requestedPage
        // An answer to an earlier request (a page asked for before a refresh) is dropped.
        if (current != requestedPage) return
        loading = false
        page = current
        // Without a page count, the current page counts as the last one.
        pages = bill?.pages ?: current
        val records = bill?.records ?: emptyList()
        if (current <= 1) adapter.replace(records) else adapter.append(records)
        // Checked after the update, so an empty first page shows the no-data text.
        tv_no_data.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        tv_paid_in.text = money(details.sum?.totalPaid)
        tv_accounts_receivable.text = money(details.sum?.totalOffer)
    }

    override fun showBillRecord(record: BOrderDetails.BillDetails.Record) {
        OrderDetailsDialog.newInstance(record).show(childFragmentManager, "DIALOG_ORDER_DETAILS")
    }

    override fun showPageLoading() {
        loading = true
    }

    override fun showRefreshing() {
        loading = true
    }

    override fun showResultError(e: ResultException) {
        // page stays unchanged, so the next scroll to the end asks for the same page again.
        loading = false
        ToastUtil.show(context, e.info)
    }

    override fun onDataLoaded() {
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }
}

/**
 * No rounding or grouping: 12.5 prints as 12.5 after the sign and a space, and null prints as 0.
 */
private fun money(value: Any?): String = "\u00a5 ${value ?: 0}"

// The labels of OrderDetailsDialog; other states show nothing.
private fun statusLabel(state: Int?): String = when (state) {
    2 -> "待付款"
    3 -> "待确认"
    4 -> "已完成"
    5 -> "部分付款"
    else -> ""
}

/**
 * Keeps its own copy of the records; only replace and append change it, each with a matching
 * change notice.
 */
private class BillAdapter(private val onClick: (BOrderDetails.BillDetails.Record) -> Unit) :
    RecyclerView.Adapter<BillAdapter.Holder>() {

    private val data = ArrayList<BOrderDetails.BillDetails.Record>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun replace(records: List<BOrderDetails.BillDetails.Record>) {
        data.clear()
        data.addAll(records)
        notifyDataSetChanged()
    }

    fun append(records: List<BOrderDetails.BillDetails.Record>) {
        val start = data.size
        data.addAll(records)
        // Adding 5 records to 10 reports 5 inserted at position 10, so the first 10 rows are not
        // rebound.
        notifyItemRangeInserted(start, records.size)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bill, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_name).text = item.name
        view.findViewById<TextView>(R.id.tv_status).text = statusLabel(item.totalState)
        view.findViewById<TextView>(R.id.tv_time).text = item.totalTime
        view.findViewById<TextView>(R.id.tv_theory).text = "理论收入 ${money(item.totalPaid)}"
        view.findViewById<TextView>(R.id.tv_actual).text = "实际收入 ${money(item.totalOffer)}"
        view.setOnClickListener { onClick(item) }
    }
}
