/*
 * Shows the user page: the current cache size with a clear button, the app version name and a
 * logout button. Logout runs through the injected LogoutPresenter with the injected EmptyRequest.
 * On success the stored token is cleared, the login screen opened and the hosting MainActivity
 * finished. Injection happens in initBeforeView, the presenter is attached in initViews and
 * detached in onDestroyView, and errors are shown as toasts with the exception's info.
 */
package com.`milavia`.bailibaili.main.mine.view

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.MainActivity
import com.`milavia`.bailibaili.main.base.BaseFragment2
import com.`milavia`.bailibaili.main.login.v.LoginActivity
import com.`milavia`.bailibaili.main.mine.LogoutContract
import com.`milavia`.bailibaili.main.mine.presenter.LogoutPresenter
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.net.c.EmptyRequest
import com.`milavia`.bailibaili.util.CacheUtils
import com.`milavia`.bailibaili.util.ToastUtil
import com.`milavia`.bailibaili.widget.ConfigPrefs

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment2(), LogoutContract.LogoutView {

    @Inject
    lateinit var mPresenter: LogoutPresenter

    @Inject
    lateinit var logout: EmptyRequest

    companion object Factory {
        /**
         * Attaches an empty argument bundle, and nothing reads arguments here.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun showResultError(e: ResultException) {
        ToastUtil.show(context, e.info)
    }

    override fun initBeforeView() {
        super.initBeforeView()
        // Must run before initViews, which uses mPresenter and logout.
        fragmentComponent?.injectMineFragment(this)
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        val title = layout_title
        val tvCenter = title.findViewById<AppCompatTextView>(R.id.tv_center)
        tvCenter.visibility = View.VISIBLE
        tvCenter.text = "我的"
    }

    override fun initViews(v: View) {
        mPresenter.attachView(this)
        // Cache size is computed by CacheUtils once, at view setup.
        tv_cache.text = CacheUtils.getTotalCacheSize(context)

        tv_number.text = getVersionName(context)
        iv_more_clear
            .setOnClickListener {
                CacheUtils.clearAllCache(context)
                ToastUtil.show(context, "清理缓存成功!")
                // The label is set to a fixed zero after clearing instead of being recomputed.
                tv_cache.text = "0.0 M"
            }
        iv_more_version
            .setOnClickListener { }
        tv_exit.setOnClickListener {
            // The result returns through onLogoutSuccess or showResultError.
            mPresenter.logout(logout)
        }
    }

    override fun onViewDetached() {
    }

    override fun onViewAttached() {
    }

    override fun onDataLoaded() {
    }

    override fun onLogoutSuccess() {
        ToastUtil.show(context, "退出成功")
        // The token is reset before leaving, and the host is then cast to MainActivity and
        // finished.
        ConfigPrefs.instance.token = ""
        navigateTo(context, LoginActivity())
        (activity as MainActivity).finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in initViews.
        mPresenter.detach()
    }

    // A null context makes packageManager null, so the safe call skips getPackageInfo and the null
    // versionName turns into "". A caught exception also returns "" because versionName still
    // holds its initial value.
    private fun getVersionName(context: Context?): String? {
        var versionName: String? = ""
        try {
            val packageManager: PackageManager? = context?.packageManager
            versionName = packageManager?.getPackageInfo(context!!.packageName, 0)?.versionName
            if (versionName.isNullOrEmpty()) return ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }
}
