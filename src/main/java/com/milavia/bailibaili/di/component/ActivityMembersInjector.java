/*
 * Declares the four activity injection calls that ActivityComponent implements;
 * ActivityComponentBuilder.build() returns this type, so callers see only these methods.
 */
package com.milavia.bailibaili.di.component;

import com.milavia.bailibaili.main.SplashActivity;
import com.milavia.bailibaili.main.home.v.NationalRankActivity;
import com.milavia.bailibaili.main.home.v.ScreenMemberActivity;
import com.milavia.bailibaili.main.login.v.LoginActivity;

public interface ActivityMembersInjector {
    void injectSplashActivity(SplashActivity instance);

    void injectNationalRankActivity(NationalRankActivity instance);

    void injectScreenMemberActivity(ScreenMemberActivity instance);

    void injectLoginActivity(LoginActivity instance);
}
