/*
 * Loads the two results of the overview section, the data overview and the profit analysis, with
 * one request and one subscriber each. The two calls are independent, so they may finish in either
 * order. Each one fills its own half of the OverviewView. After a full round onDataLoaded can
 * therefore have been called twice, once per non-null result. Both subscribers report to whichever
 * view is attached when their answer comes.
 */
package com.`milavia`.bailibaili.main.home.presenter

import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.net.base.ResultSubscriber
import com.`milavia`.bailibaili.net.bean.BDataOverview
import com.`milavia`.bailibaili.net.bean.BProfitAnalysis
import com.`milavia`.bailibaili.net.body.OverviewDataBody
import com.`milavia`.bailibaili.net.c.DataOverviewRequest
import com.`milavia`.bailibaili.net.c.ProfitAnalysisRequest
import com.`milavia`.bailibaili.net.exception.ResultException

class OverviewPresenter {

    private var view: HomeContract.OverviewView? = null

    fun attachView(view: HomeContract.OverviewView) {
        this.view = view
        view.onViewAttached()
    }

    /** Results arriving after this are dropped, because view is null. */
    fun detach() {
        view?.onViewDetached()
        view = null
    }

    fun loadDataOverview(request: DataOverviewRequest, body: OverviewDataBody) {
        request.setBody(body)
        request.subscribe(OverviewSubscriber())
    }

    fun loadProfitAnalysis(request: ProfitAnalysisRequest, body: OverviewDataBody) {
        request.setBody(body)
        request.subscribe(ProfitSubscriber())
    }

    private inner class OverviewSubscriber : ResultSubscriber<BDataOverview>() {
        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }

        override fun onNext(data: BDataOverview?) {
            // A null result makes no call to the view at all. The previous figures stay shown and
            // onDataLoaded is skipped.
            if (data != null) {
                view?.showDataOverview(data)
                view?.onDataLoaded()
            }
        }
    }

    private inner class ProfitSubscriber : ResultSubscriber<BProfitAnalysis>() {
        /**
         * Either request failing shows the same error hook, so the view cannot tell which of the
         * two failed.
         */
        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }

        override fun onNext(data: BProfitAnalysis?) {
            // The same rule as for the overview applies: a null profit analysis leaves the view
            // unchanged.
            if (data != null) {
                view?.showProfitAnalysis(data)
                view?.onDataLoaded()
            }
        }
    }
}
