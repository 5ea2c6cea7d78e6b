/*
 * Carries a logout request to its view. attachView stores the view and notifies it, and logout
 * subscribes an inner subscriber to the given request. That subscriber passes a success or a
 * result error to whichever view is held when the answer arrives. Without an earlier attachView,
 * the answer is dropped.
 */
package com.`milavia`.bailibaili.main.mine.presenter

import com.`milavia`.bailibaili.main.mine.LogoutContract
import com.`milavia`.bailibaili.net.base.ResultSubscriber
import com.`milavia`.bailibaili.net.bean.BEmpty
import com.`milavia`.bailibaili.net.c.EmptyRequest
import com.`milavia`.bailibaili.net.exception.ResultException

class LogoutPresenter {

    /**
     * Null before attachView and after detach, which is why every use goes through a safe call.
     */
    private var view: LogoutContract.LogoutView? = null

    fun attachView(view: LogoutContract.LogoutView) {
        this.view = view
        view.onViewAttached()
    }

    // Results arriving after this reach no view.
    fun detach() {
        view?.onViewDetached()
        view = null
    }

    fun logout(request: EmptyRequest) {
        request.subscribe(LogoutSubscriber())
    }

    private inner class LogoutSubscriber : ResultSubscriber<BEmpty>() {
        // The server answers a logout with no data, so a null result is still a success.
        override fun onNext(t: BEmpty?) {
            super.onNext(t)
            view?.onLogoutSuccess()
        }

        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }
    }
}
