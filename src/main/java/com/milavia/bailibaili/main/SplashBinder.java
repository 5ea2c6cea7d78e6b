/*
 * Static setter that places a login request into a splash activity's login field.
 */
package com.milavia.bailibaili.main;

import com.milavia.bailibaili.net.c.LoginRequest;

public final class SplashBinder {

    public static void setLogin(SplashActivity activity, LoginRequest loginRequest){
        activity.login = loginRequest;
    }

}
