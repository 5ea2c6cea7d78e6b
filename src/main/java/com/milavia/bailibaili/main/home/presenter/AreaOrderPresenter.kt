/*
 * Sends the area order request with the given body and passes its outcome to the attached
 * AreaOrderView. attachView must come before loadAreaOrders, or the result is dropped. Each load
 * subscribes a new subscriber, so overlapping loads each deliver to whatever view is attached when
 * they finish.
 */
package com.`milavia`.bailibaili.main.home.presenter

import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.net.base.ResultSubscriber
import com.`milavia`.bailibaili.net.bean.BAreaOrderDistribution
import com.`milavia`.bailibaili.net.body.DataUserIdBody
import com.`milavia`.bailibaili.net.c.AreaOrderDistributionRequest
import com.`milavia`.bailibaili.net.exception.ResultException

/**
 * Loads the month's orders by province for AreaOrderFragment.
 */
class AreaOrderPresenter {

    private var view: HomeContract.AreaOrderView? = null

    fun attachView(view: HomeContract.AreaOrderView) {
        this.view = view
        this.view?.onViewAttached()
    }

    /**
     * Results that arrive after this reach no view.
     */
    fun detach() {
        view?.onViewDetached()
        view = null
    }

    fun loadAreaOrders(request: AreaOrderDistributionRequest, body: DataUserIdBody) {
        request.setBody(body)
        request.subscribe(AreaOrderSubscriber())
    }

    private inner class AreaOrderSubscriber : ResultSubscriber<List<BAreaOrderDistribution>>() {
        override fun onNext(list: List<BAreaOrderDistribution>?) {
            super.onNext(list)
            // The copy lets the view change its list without affecting the delivered one. A null
            // result stays null, and onDataLoaded still follows it.
            view?.showAreaOrders(list?.toMutableList())
            view?.onDataLoaded()
        }

        /**
         * Errors reach only showResultError, and onDataLoaded is not called for them.
         */
        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }
    }
}
