package com.`milavia`.bailibaili.main.mine

import com._2.BaseView

interface LogoutContract {

    interface LogoutView : BaseView<Any> {
        fun onLogoutSuccess()
    }
}
