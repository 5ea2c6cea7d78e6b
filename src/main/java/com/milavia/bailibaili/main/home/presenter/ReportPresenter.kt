/*
 * Forwards the title buttons of the member filter screen to its ReportView and holds no data
 * itself.
 */
package com.`milavia`.bailibaili.main.home.presenter

import com.`milavia`.bailibaili.main.home.HomeContract

/**
 * Presenter of ScreenMemberActivity: forwards the title buttons to the view.
 */
class ReportPresenter {

    private var view: HomeContract.ReportView? = null

    fun attachView(view: HomeContract.ReportView) {
        this.view = view
        view.onViewAttached()
    }

    /**
     * The view is told first and then dropped, so cancel and confirm after this do nothing.
     */
    fun detach() {
        view?.onViewDetached()
        view = null
    }

    /** Back arrow: the view leaves without changing the filter. */
    fun cancel() {
        view?.cancelSelection()
    }

    /** Confirm: the view stores the selection. */
    fun confirm() {
        view?.confirmSelection()
    }
}
