package com.milavia.bailibaili.main;

import com.milavia.bailibaili.net.c.LoginRequest;

public final class SplashBinder {

    public static void setLoginPresenter(SplashActivity activity, LoginRequest loginRequest){
        activity.loginPresenter = loginRequest;
    }

}
