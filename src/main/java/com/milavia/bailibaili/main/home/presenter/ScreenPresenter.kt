/*
 * Loads a tree of screen members through a request, flattens it into depth-first order and stores
 * the flat list in the shared MainActivity.screenMembers before notifying the attached view.
 * attachView must run before loadScreenMembers for the view to hear results. After detachView the
 * view is null, so later results update the shared list but reach no view.
 */
package com.`milavia`.bailibaili.main.home.presenter

import com.`milavia`.bailibaili.main.MainActivity
import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.main.home.model.HomeModel
import com.`milavia`.bailibaili.net.bean.BScreenMember
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.net.c.ScreenMemberRequest
import com.`milavia`.bailibaili.net.base.ResultSubscriber

class ScreenPresenter {

    /**
     * Nullable so that callbacks arriving after detachView are skipped by the safe calls.
     */
    private var view: HomeContract.ScreenMemberView? = null
    private var model: HomeModel? = null

    /**
     * Notifies the view, clears the model, then drops both references.
     */
    fun detachView() {
        view?.onViewDetached()
        model?.clear()
        view = null
        model = null
    }

    fun attachView(view: HomeContract.ScreenMemberView) {
        this.view = view
        model = HomeModel.getInstance()
        this.view?.onViewAttached()
    }

    /**
     * Flattens the member tree depth-first, resetting each member's state
     * and giving every child the level below its parent.
     */
    private fun flattenMembers(list: List<BScreenMember>): ArrayList<BScreenMember> {
        val members = arrayListOf<BScreenMember>()
        // Example: a root at childLv 0 with children A (child A1) and B yields [root, A, A1, B]
        // with levels 0, 1, 2, 1.
        list.forEach {
            it.isSelect = true
            it.isExpand = false
            it.isShow = false
            members.add(it)
            // A null or empty childList ends recursion for that member.
            if (it.childList == null || it.childList.isEmpty()) {
                return@forEach
            }
            // Levels are set before recursing, so grandchildren build on the parent's updated
            // level.
            it.childList.forEach { member -> member.childLv = it.childLv + 1 }
            members.addAll(flattenMembers(it.childList as ArrayList<BScreenMember>))
        }
        return members
    }


    fun loadScreenMembers(screenMember: ScreenMemberRequest) {
        screenMember.subscribe(ScreenSubscriber())
    }


    private inner class ScreenSubscriber : ResultSubscriber<List<BScreenMember>>() {
        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showResultError(e)
        }

        /**
         * A null list leaves the shared list and the view untouched.
         */
        override fun onNext(list: List<BScreenMember>?) {
            super.onNext(list)
            if (list != null) {
                // Cleared first so each load replaces the previous members instead of appending.
                MainActivity.screenMembers.clear()
                val members = flattenMembers(list)
                if (members.size > 0) {
                    // Flattening set every isShow to false, so only the first entry is shown.
                    members[0].isShow = true
                }
                MainActivity.screenMembers.addAll(members)
                // The view receives the original nested list, not the flattened one.
                view?.showScreenMembers(list)
                view?.onDataLoaded()
            }

        }
    }
}
