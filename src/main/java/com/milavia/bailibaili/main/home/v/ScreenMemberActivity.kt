/*
 * Lets the user choose whose data the home screens show. The list comes from
 * MainActivity.screenMembers and is shown through MemberListAdapter. The title bar's back and
 * confirm buttons call ReportPresenter.cancel and confirm, and the matching view methods
 * cancelSelection and confirmSelection close the screen. Confirming first writes the chosen ids to
 * MainActivity.userIds and then posts event 1004, so listeners such as AreaOrderFragment reload.
 */
package com.`milavia`.bailibaili.main.home.v;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.`milavia`.bailibaili.R;
import com.`milavia`.bailibaili.main.MainActivity;
import com.`milavia`.bailibaili.main.base.BaseActivity;
import com.`milavia`.bailibaili.main.home.HomeContract;
import com.`milavia`.bailibaili.main.home.presenter.ReportPresenter;
import com.`milavia`.bailibaili.net.bean.BScreenMember;
import com.`milavia`.bailibaili.net.exception.ResultException;
import com.`milavia`.bailibaili.util.Logger;
import com.`milavia`.bailibaili.util.ToastUtil;
import com.`milavia`.bailibaili.widget.EventBusMsg;
import com.`milavia`.bailibaili.widget.adapter.MemberListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlinx.android.synthetic.main.activity_screen_member.*;
import kotlinx.android.synthetic.main.layout_title.view.*;

class ScreenMemberActivity : BaseActivity(), HomeContract.ReportView {

    private var adapter: MemberListAdapter? = null

    override fun showResultError(e: ResultException) {
        ToastUtil.show(this, e.info)
    }

    override fun onViewDetached() {
    }

    override fun onViewAttached() {
    }

    override fun onDataLoaded() {
    }

    override fun confirmSelection() {
        val userList = adapter?.data
        val sBuilder = StringBuilder()
        // Reads the selection state from the adapter's data; if the adapter was never built,
        // nothing is appended.
        userList?.let { persons ->
            for (i in persons.indices) {
                // 判断选择的用户
                if (persons[i].isSelect) {
                    // The ids are joined with commas, and an empty selection leaves an empty
                    // string.
                    sBuilder.append(if (i == persons.size - 1) "${persons[i].id}" else "${persons[i].id},")
                }
            }
        }
        // AreaOrderFragment sends this shared field with its request, so the field must be written
        // before the 1004 event is posted.
        MainActivity.userIds = "$sBuilder"
        Logger.debug("userIds -> $sBuilder")
        postEvent(EventBusMsg(1004, null))
        finish()
    }

    /**
     * Leaves without touching userIds, so the previous filter stays in effect.
     */
    override fun cancelSelection() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_screen_member
    }

    private fun initRecyclerView(list: ArrayList<BScreenMember>) {
        recycler_view.layoutManager = LinearLayoutManager(this)
        adapter = MemberListAdapter(list)
        recycler_view.adapter = adapter
    }

    override fun initViews() {
        // Attaches the presenter before the list and the buttons can call into it.
        mPresenter.attachView(this)
        initRecyclerView(MainActivity.screenMembers)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initViews.
        mPresenter.detach()
    }

    @Inject
    lateinit var mPresenter: ReportPresenter

    override fun preInit() {
        super.preInit()
        // mPresenter is lateinit, so this injection must run before initViews or the title buttons
        // use it.
        activityComponent?.injectScreenMemberActivity(this)
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
    }

    override fun prepare() {
        super.prepare()
        layout_title.apply {
            iv_left.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_back)
                setOnClickListener { mPresenter.cancel() }
            }

            tv_center.apply {
                visibility = View.VISIBLE
                text = "用户列表"
            }
            tv_right.apply {
                visibility = View.VISIBLE
                text = "确定"
                // Confirmation goes through the presenter rather than calling confirmSelection
                // directly.
                setOnClickListener { mPresenter.confirm() }
            }
        }
    }
}
