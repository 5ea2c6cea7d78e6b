/*
 * Declares the callbacks that the home presenters call on their screens. AreaOrderView and
 * ReportView carry their own attach, detach, loaded and error hooks. The other views extend
 * BaseView and add only a show method for the data they display. The shown presenters call these
 * only while they hold the view, between attachView and detach.
 */
package com.`milavia`.bailibaili.main.home

import com.`milavia`.bailibaili.main.base.BaseView
import com.`milavia`.bailibaili.net.bean.BAreaOrderDistribution
import com.`milavia`.bailibaili.net.bean.BDailyOrderNum
import com.`milavia`.bailibaili.net.bean.BDataOverview
import com.`milavia`.bailibaili.net.bean.BProfitAnalysis
import com.`milavia`.bailibaili.net.bean.BScreenMember
import com.`milavia`.bailibaili.net.bean.BWeightInterval
import com.`milavia`.bailibaili.net.exception.ResultException

/**
 * Views of the home tab, each driven by its presenter in main.home.presenter.
 */
interface HomeContract {

    /**
     * showAreaOrders receives a new mutable copy of the request's list, or null when the request
     * delivered none.
     */
    interface AreaOrderView {
        fun onDataLoaded()
        fun onViewAttached()
        fun onViewDetached()
        fun showResultError(e: ResultException)
        fun showAreaOrders(list: MutableList<BAreaOrderDistribution>?)
    }

    /** ScreenMemberActivity: confirmSelection stores the selection, cancelSelection leaves it unchanged. */
    interface ReportView {
        fun onDataLoaded()
        fun onViewAttached()
        fun onViewDetached()
        fun showResultError(e: ResultException)
        /**
         * ReportPresenter.confirm and cancel forward straight to these two, and the presenter
         * keeps no selection of its own.
         */
        fun confirmSelection()
        fun cancelSelection()
    }

    interface HomeView : BaseView<Any>

    interface ScreenMemberView : BaseView<Any> {
        fun showScreenMembers(list: List<BScreenMember>)
    }

    /** Data overview and profit analysis section. */
    interface OverviewView : BaseView<Any> {
        fun showDataOverview(data: BDataOverview)
        fun showProfitAnalysis(data: BProfitAnalysis)
    }

    /** Orders a day section. */
    interface DailyOrderView : BaseView<Any> {
        fun showDailyOrders(list: List<BDailyOrderNum>)
    }

    /** Weight per interval section. */
    interface WeightIntervalView : BaseView<Any> {
        fun showWeightIntervals(list: List<BWeightInterval>)
    }
}
