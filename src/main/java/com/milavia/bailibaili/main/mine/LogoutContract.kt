/*
 * The view side of logout: a BaseView that is also told when logout succeeds.
 */
package com.`milavia`.bailibaili.main.mine

import com.`milavia`.bailibaili.main.base.BaseView

interface LogoutContract {

    interface LogoutView : BaseView<Any> {
        fun onLogoutSuccess()
    }
}
