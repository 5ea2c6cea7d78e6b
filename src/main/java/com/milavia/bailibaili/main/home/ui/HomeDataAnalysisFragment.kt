/*
 * Shows the current month's data overview and profit analysis as text figures. The presenter is
 * attached in initViews, and initData sends both requests. Each answer arrives on its own and
 * fills only its own group of fields. The figure overloads turn every value into display text,
 * with "--" for a missing one. Event 1004 reloads both halves with the current
 * MainActivity.userIds. onDestroyView detaches the presenter so that answers arriving late are
 * dropped.
 */
package com.`milavia`.bailibaili.main.home.ui

import android.os.Bundle
import android.view.View
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.MainActivity
import com.`milavia`.bailibaili.main.base.BaseFragment2
import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.main.home.presenter.OverviewPresenter
import com.`milavia`.bailibaili.main.home.v.DateUtils
import com.`milavia`.bailibaili.net.bean.BDataOverview
import com.`milavia`.bailibaili.net.bean.BProfitAnalysis
import com.`milavia`.bailibaili.net.body.OverviewDataBody
import com.`milavia`.bailibaili.net.c.DataOverviewRequest
import com.`milavia`.bailibaili.net.c.ProfitAnalysisRequest
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.util.ToastUtil
import com.`milavia`.bailibaili.widget.EventBusMsg
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_data_analysis.*

/**
 * Data overview and profit analysis of the current month for the members in
 * MainActivity.userIds.
 */
class HomeDataAnalysisFragment : BaseFragment2(), HomeContract.OverviewView {

    // The arguments are an empty Bundle; nothing is read from them.
    companion object {
        fun newInstance(): HomeDataAnalysisFragment {
            val fragment = HomeDataAnalysisFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: OverviewPresenter

    @Inject
    lateinit var dataOverview: DataOverviewRequest

    @Inject
    lateinit var profitAnalysis: ProfitAnalysisRequest

    override fun getLayoutId(): Int = R.layout.fragment_home_data_analysis

    override fun initBeforeView() {
        super.initBeforeView()
        // Injection must have filled the three lateinit fields before initViews and load touch
        // them. A null fragmentComponent injects nothing.
        fragmentComponent?.injectHomeDataAnalysisFragment(this)
    }

    override fun initViews(view: View) {
        // The presenter must hold this view before load runs, or both answers are dropped.
        mPresenter.attachView(this)
    }

    override fun initData() {
        super.initData()
        load()
    }

    private fun load() {
        // "yyyy-MM", e.g. "2024-03".
        val month = String.format(Locale.US, "%d-%02d", DateUtils.currentYear, DateUtils.currentMonth)
        // The two requests go out back to back with separate but equal bodies. Either one can fail
        // or arrive first without affecting the other half of the screen.
        mPresenter.loadDataOverview(dataOverview, OverviewDataBody(month, MainActivity.userIds))
        mPresenter.loadProfitAnalysis(profitAnalysis, OverviewDataBody(month, MainActivity.userIds))
    }

    // The Int or BigDecimal overload of figure is chosen by each field's type; a null field shows
    // "--".
    override fun showDataOverview(data: BDataOverview) {
        tv_order_total.text = figure(data.totalNumber)
        tv_order_day.text = figure(data.dailyNum)
        tv_weight_total.text = figure(data.totalWeight)
        tv_weight_average.text = figure(data.averageWeight)
    }

    override fun showProfitAnalysis(data: BProfitAnalysis) {
        // The profit section repeats the totals and averages, taken from the profit result rather
        // than from the overview.
        tv_profit_total_number.text = figure(data.totalNumber)
        tv_profit_average_number.text = figure(data.averageNumber)
        tv_profit_total_weight.text = figure(data.totalWeight)
        tv_profit_average_weight.text = figure(data.averageWeight)
        // Theory figures are the paid ones.
        tv_theory_income.text = figure(data.totalPaid)
        tv_theory_cost.text = figure(data.paidCost)
        tv_theory_cost_unit_price.text = figure(data.paidCostOne)
        tv_theory_unit_price.text = figure(data.paidOnePrice)
        tv_theory_single_piece_profit.text = figure(data.paidOneProfits)
        tv_theory_profit.text = figure(data.paidProfits)
        tv_theory_profit_percent.text = figure(data.paidProfitsPercentage)
        // Actual figures are the offered ones.
        tv_actual_income.text = figure(data.totalOffer)
        tv_actual_cost.text = figure(data.offerCost)
        tv_actual_cost_unit_price.text = figure(data.offerCostOne)
        tv_actual_unit_price.text = figure(data.offerOnePrice)
        tv_actual_single_piece_profit.text = figure(data.offerOneProfits)
        tv_actual_profit.text = figure(data.offerProfits)
        tv_actual_profit_percent.text = figure(data.offerProfitsPercentage)
    }

    // An Int prints as a plain decimal: 12 gives "12", and null gives "--".
    private fun figure(value: Int?): String = value?.toString() ?: "--"

    // toPlainString avoids exponent notation: a BigDecimal of 1E+3 shows as "1000" and 12.50 keeps
    // its scale as "12.50".
    private fun figure(value: BigDecimal?): String = value?.toPlainString() ?: "--"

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
        // Detaching here stops an answer that arrives late from writing to text views that are
        // gone.
        mPresenter.detach()
    }
}
