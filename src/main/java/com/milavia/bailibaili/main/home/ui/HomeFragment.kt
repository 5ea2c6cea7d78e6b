/*
 * Hosts the home tab. It sets the title texts and a filter button that opens the member filter
 * screen. On first creation it adds the four data sections as child fragments, and it asks
 * ScreenPresenter for the account's members. When the members arrive it posts event 1000 on the
 * default EventBus, and the sections listen for events there. Errors show as a toast.
 */
package com.`milavia`.bailibaili.main.home.ui

import android.os.Bundle
import android.view.View
import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.base.BaseFragment2
import com.`milavia`.bailibaili.main.home.HomeContract
import com.`milavia`.bailibaili.main.home.presenter.ScreenPresenter
import com.`milavia`.bailibaili.main.home.v.AreaOrderFragment
import com.`milavia`.bailibaili.main.home.v.ScreenMemberActivity
import com.`milavia`.bailibaili.net.bean.BScreenMember
import com.`milavia`.bailibaili.net.c.ScreenMemberRequest
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.util.ToastUtil
import com.`milavia`.bailibaili.widget.EventBusMsg
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.layout_title.view.*
import org.greenrobot.eventbus.EventBus

/**
 * Home tab: hosts the data sections and loads the account's members for the member filter.
 */
class HomeFragment : BaseFragment2(), HomeContract.ScreenMemberView {

    /**
     * The companion is named Factory, so Java callers reach it as
     * HomeFragment.Factory.newInstance().
     */
    companion object Factory {
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: ScreenPresenter

    @Inject
    lateinit var screenMemberRequest: ScreenMemberRequest

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initBeforeView() {
        super.initBeforeView()
        // The lateinit presenter and request must be injected before initViews and initData use
        // them.
        fragmentComponent?.injectHomeFragment(this)
    }

    override fun bindViews(v: View) {
        super.bindViews(v)
        // apply runs on layout_title, so tv_center and tv_right resolve to the title layout's own
        // views.
        layout_title.apply {
            tv_center.visibility = View.VISIBLE
            tv_center.text = "主页"
            tv_right.visibility = View.VISIBLE
            tv_right.text = "筛选"
            // The filter lists MainActivity.screenMembers, filled by loadScreenMembers.
            tv_right.setOnClickListener { navigateTo(activity, ScreenMemberActivity()) }
        }
    }

    override fun initViews(view: View) {
        // A restored home tab gets its sections back from the child fragment manager.
        if (childFragmentManager.fragments.isEmpty()) childFragmentManager.beginTransaction()
            .add(R.id.layout_index_overview, HomeDataAnalysisFragment.newInstance())
            .add(R.id.layout_index_order, DailyOrderFragment.newInstance())
            .add(R.id.layout_index_weight, WeightIntervalFragment.newInstance())
            .add(R.id.layout_index_area, AreaOrderFragment.newInstance())
            .commit()
        // The presenter is attached after the section transaction is queued. The member request
        // starts only in initData.
        mPresenter.attachView(this)
    }

    override fun initData() {
        super.initData()
        // The member list is requested again each time initData runs, not just once per app start.
        mPresenter.loadScreenMembers(screenMemberRequest)
    }

    /**
     * The members are now in MainActivity.screenMembers; event 1000 makes the area orders load
     * again.
     */
    override fun showScreenMembers(list: List<BScreenMember>) {
        EventBus.getDefault().post(EventBusMsg(1000, null))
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
        // Ends the presenter's hold on this view, so a member answer that arrives late is not
        // shown.
        mPresenter.detachView()
    }
}
