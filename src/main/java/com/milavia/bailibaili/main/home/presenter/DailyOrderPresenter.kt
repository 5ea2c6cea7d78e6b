/*
 * Sends the daily order request with the caller's body and hands the rows to the attached
 * DailyOrderView. attachView tells the view at once through onViewAttached. detach tells it
 * through onViewDetached and then forgets it. Every load uses a fresh subscriber, and that
 * subscriber reads the view field only when the result arrives, not when the load starts.
 */
package com.`milavia`.bailibaili.main.home.presenter

import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.net.base.ResultSubscriber
import com.`milavia`.bailibaili.net.bean.BDailyOrderNum
import com.`milavia`.bailibaili.net.body.DataUserIdBody
import com.`milavia`.bailibaili.net.c.DailyOrderNumRequest
import com.`milavia`.bailibaili.net.exception.ResultException

class DailyOrderPresenter {

    private var view: HomeContract.DailyOrderView? = null

    fun attachView(view: HomeContract.DailyOrderView) {
        this.view = view
        view.onViewAttached()
    }

    /** Results arriving after this are dropped, because view is null. */
    fun detach() {
        view?.onViewDetached()
        view = null
    }

    fun loadDailyOrders(request: DailyOrderNumRequest, body: DataUserIdBody) {
        request.setBody(body)
        request.subscribe(DailyOrderSubscriber())
    }

    private inner class DailyOrderSubscriber : ResultSubscriber<List<BDailyOrderNum>>() {
        /**
         * The view only reports the error; whatever rows it already shows are left as they are.
         */
        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }

        override fun onNext(list: List<BDailyOrderNum>?) {
            // A null list is shown as no data.
            view?.showDailyOrders(list ?: emptyList())
            // onDataLoaded follows every successful result, including an empty one.
            view?.onDataLoaded()
        }
    }
}
