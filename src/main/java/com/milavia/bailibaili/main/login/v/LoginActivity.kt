/*
 * The login screen. The login button disables itself, trims the username and hands both fields to
 * LoginPresenter with the injected LoginRequest. On success it opens MainActivity and finishes, so
 * back does not return here. Any failure arrives through showMessage, which re-enables the button
 * and shows a toast. Injection happens in preInit, before initViews attaches the presenter.
 */
package com.`milavia`.bailibaili.main.login.v

import com.`milavia`.bailibaili.R
import com.`milavia`.bailibaili.main.MainActivity
import com.`milavia`.bailibaili.main.base.BaseActivity
import com.`milavia`.bailibaili.main.login.b.LoginPresenter
import com.`milavia`.bailibaili.net.c.EmptyRequest
import com.`milavia`.bailibaili.net.c.LoginRequest
import com.`milavia`.bailibaili.util.ToastUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginPresenter.LoginView {

    @Inject
    lateinit var login: LoginRequest

    @Inject
    lateinit var logout: EmptyRequest

    @Inject
    lateinit var presenter: LoginPresenter

    override fun preInit() {
        super.preInit()
        // The three lateinit fields are filled here; a null activityComponent leaves them unset
        // and initViews would then throw.
        activityComponent?.injectLoginActivity(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initViews() {
        presenter.attachView(this)
        btn_login.setOnClickListener {
            // Disabled until the answer arrives, so one tap sends one login.
            btn_login.isEnabled = false
            // Only the username is trimmed; the password is sent exactly as typed, surrounding
            // spaces included.
            presenter.login(login, et_username.text.toString().trim(), et_pwd.text.toString())
        }
    }

    override fun onLoginSuccess() {
        navigateTo(this, MainActivity::class.java)
        finish()
    }

    override fun showMessage(msg: String?) {
        // Re-enabling here is what allows a retry after either kind of failure.
        btn_login.isEnabled = true
        ToastUtil.show(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops an answer that arrives after the activity is destroyed from reaching it.
        presenter.detach()
    }
}
