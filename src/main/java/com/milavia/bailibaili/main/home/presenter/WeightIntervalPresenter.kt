/*
 * Sends the weight interval request with the caller's body and passes the rows to the attached
 * WeightIntervalView. It has the same attach, detach and fresh-subscriber-per-load flow as the
 * daily order presenter. A result reaches the screen only if a view is attached when it arrives.
 */
package com.`milavia`.bailibaili.main.home.presenter

import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.net.base.ResultSubscriber
import com.`milavia`.bailibaili.net.bean.BWeightInterval
import com.`milavia`.bailibaili.net.body.DataUserIdBody
import com.`milavia`.bailibaili.net.c.WeightIntervalRequest
import com.`milavia`.bailibaili.net.exception.ResultException

class WeightIntervalPresenter {

    private var view: HomeContract.WeightIntervalView? = null

    fun attachView(view: HomeContract.WeightIntervalView) {
        this.view = view
        view.onViewAttached()
    }

    /** Results arriving after this are dropped, because view is null. */
    fun detach() {
        view?.onViewDetached()
        view = null
    }

    fun loadWeightIntervals(request: WeightIntervalRequest, body: DataUserIdBody) {
        request.setBody(body)
        request.subscribe(WeightIntervalSubscriber())
    }

    private inner class WeightIntervalSubscriber : ResultSubscriber<List<BWeightInterval>>() {
        /**
         * On failure the rows already shown stay, and only the error hook is called.
         */
        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }

        override fun onNext(list: List<BWeightInterval>?) {
            // A null list is shown as no data.
            view?.showWeightIntervals(list ?: emptyList())
            // onDataLoaded follows every successful result, including an empty list.
            view?.onDataLoaded()
        }
    }
}
