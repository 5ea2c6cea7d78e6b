/*
 * Shows one text row per day of the current month's orders. The presenter is attached in initViews
 * and the first request is sent from initData. load builds the month string and the member body,
 * and the presenter calls showDailyOrders or showResultError with the outcome. Event 1004 repeats
 * the same load, and MainActivity.userIds is read again each time. The presenter is detached in
 * onDestroyView so that late results are dropped.
 */
package com.`milavia`.bailibaili.main.home.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.MainActivity
import com.`milavia`.bailibaili.main.base.BaseFragment2
import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.main.home.presenter.DailyOrderPresenter
import com.`milavia`.bailibaili.main.home.v.DateUtils
import com.`milavia`.bailibaili.net.bean.BDailyOrderNum
import com.`milavia`.bailibaili.net.body.DataUserIdBody
import com.`milavia`.bailibaili.net.c.DailyOrderNumRequest
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.util.ToastUtil
import com.`milavia`.bailibaili.widget.EventBusMsg
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_daily_order.*

/**
 * Orders a day of the current month for the members in MainActivity.userIds, one row a day.
 */
class DailyOrderFragment : BaseFragment2(), HomeContract.DailyOrderView {

    // Every instance gets an empty Bundle as arguments, so there is nothing to read back from it.
    companion object {
        fun newInstance(): DailyOrderFragment {
            val fragment = DailyOrderFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: DailyOrderPresenter

    @Inject
    lateinit var dailyOrderNum: DailyOrderNumRequest

    override fun getLayoutId(): Int = R.layout.fragment_home_daily_order

    override fun initBeforeView() {
        super.initBeforeView()
        // The lateinit fields below throw if read unset, so injection must have happened before
        // initViews or load. If fragmentComponent is null, nothing is injected.
        fragmentComponent?.injectDailyOrderFragment(this)
    }

    override fun initViews(view: View) {
        // Attaching before any load is what lets a result reach this fragment; the presenter drops
        // results while no view is attached.
        mPresenter.attachView(this)
    }

    override fun initData() {
        super.initData()
        load()
    }

    private fun load() {
        // "yyyy-MM", e.g. "2024-03".
        val month = String.format(Locale.US, "%d-%02d", DateUtils.currentYear, DateUtils.currentMonth)
        // %02d pads the month, so month 3 gives "03" and month 11 stays "11".
        mPresenter.loadDailyOrders(dailyOrderNum, DataUserIdBody(month, MainActivity.userIds))
    }

    /** Each row reads "<day>  <num>单", e.g. "2024-03-01  12单". */
    override fun showDailyOrders(list: List<BDailyOrderNum>) {
        // Rows are rebuilt from scratch, so each load replaces the previous rows rather than
        // adding to them.
        ll_order.removeAllViews()
        for (item in list) {
            val row = TextView(requireContext())
            // A row with neither day nor num reads "--  0" followed by the unit.
            row.text = "${item.day ?: "--"}  ${item.num ?: 0}单"
            row.setTextColor(ContextCompat.getColor(row.context, R.color.black))
            // setPadding takes pixels, so the 8 above and below is not scaled for screen density.
            row.setPadding(0, 8, 0, 8)
            ll_order.addView(row)
        }
        // The empty message shows only when the list is empty; a null result already arrives here
        // as an empty list.
        tv_no_data.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun receiveEvent(e: EventBusMsg) {
        super.receiveEvent(e)
        // 1004: the member filter changed in ScreenMemberActivity.
        if (e.code == 1004) load()
    }

    override fun showResultError(e: ResultException) {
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
        // Detaching after the view is gone keeps late results away from ll_order and tv_no_data.
        mPresenter.detach()
    }
}
