/*
 * Runs a login: it sets the request body from the username and password and subscribes a
 * subscriber that keeps both values. On success the subscriber saves the token and both
 * credentials in ConfigPrefs and calls onLoginSuccess. Result errors and connection errors both
 * become showMessage. The answer reaches the screen only if it is still attached, since detach
 * clears the view.
 */
package com.`milavia`.bailibaili.main.login.b

import com.`milavia`.bailibaili.net.base.ResultSubscriber
import com.`milavia`.bailibaili.net.bean.BLogin
import com.`milavia`.bailibaili.net.body.UserBody
import com.`milavia`.bailibaili.net.c.LoginRequest
import com.`milavia`.bailibaili.net.exception.ResultException
import com.`milavia`.bailibaili.widget.ConfigPrefs

class LoginPresenter {

    /**
     * The login screen: told of a successful login, or given a message to show.
     */
    interface LoginView {
        fun onLoginSuccess()

        fun showMessage(msg: String?)
    }

    private var view: LoginView? = null

    fun attachView(view: LoginView) {
        this.view = view
    }

    // Results arriving after this reach no view.
    fun detach() {
        view = null
    }

    fun login(request: LoginRequest, username: String, password: String) {
        // UserBody takes the password first.
        request.setBody(UserBody(password, username))
        // A new subscriber per call carries its own username and password, so overlapping logins
        // each save the values they were sent with.
        request.subscribe(LoginSubscriber(username, password))
    }

    private inner class LoginSubscriber(private val username: String, private val password: String) :
        ResultSubscriber<BLogin>() {

        // All three are saved, because SplashActivity signs in again with them.
        override fun onNext(t: BLogin?) {
            super.onNext(t)
            val prefs = ConfigPrefs.instance
            // A null result stores an empty token, replacing any token saved before.
            prefs.token = t?.token ?: ""
            prefs.userName = username
            prefs.password = password
            // The view is told last, after the preferences hold the new values.
            view?.onLoginSuccess()
        }

        override fun onResultError(e: ResultException) {
            super.onResultError(e)
            view?.showMessage(e.info)
        }

        /**
         * A connection failure passes its raw message, which may be null; showMessage accepts a
         * null message.
         */
        override fun onConnectError(e: String?) {
            super.onConnectError(e)
            view?.showMessage(e)
        }
    }
}
