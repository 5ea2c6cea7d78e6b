/*
 * Decides at launch whether to log in automatically or to send the user to the login screen. When
 * a token, user name and password are all saved, it sends them through the injected login request,
 * and a nested subscriber routes the outcome. Success stores the new token and opens the main
 * screen, one error code also opens it, and other failures fall back to login. The login request
 * must be injected before performLogin runs, or that method throws.
 */
package com.milavia.bailibaili.main;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.milavia.bailibaili.R;
import com.milavia.bailibaili.di.component.ActivityMembersInjector;
import com.milavia.bailibaili.util.ToastUtil;
import com.milavia.bailibaili.main.base.BaseActivity;
import com.milavia.bailibaili.main.login.v.LoginActivity;
import com.milavia.bailibaili.net.base.ResultSubscriber;
import com.milavia.bailibaili.net.exception.ResultException;
import com.milavia.bailibaili.net.bean.BLogin;
import com.milavia.bailibaili.net.body.UserBody;
import com.milavia.bailibaili.net.c.LoginRequest;
import com.milavia.bailibaili.widget.ConfigPrefs;

import java.util.HashMap;

/**
 * Splash page.
 */
public final class SplashActivity extends BaseActivity {

    private HashMap<Integer, View> viewCache;
    /**
     * Filled by the activity component in preInit; performLogin throws if it is still null.
     */
    public LoginRequest login;

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // Without a component nothing is injected, and login stays null.
        ActivityMembersInjector component = getActivityComponent();
        if (component != null) {
            component.injectSplashActivity(this);
        }
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        ConfigPrefs instance = ConfigPrefs.Companion.getInstance();
        // All three saved values must be non-empty. If any of them is empty, the login screen
        // opens after one second.
        if (instance.getToken().length() > 0) {
            if (instance.getUserName().length() > 0) {
                if (instance.getPassword().length() > 0) {
                    performLogin(instance);
                    return;
                }
            }
        }
        goToLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
    }

    private final void performLogin(ConfigPrefs prefs) {
        LoginRequest loginRequest = this.login;
        if (loginRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("login");
        }
        // UserBody takes the password first and the user name second.
        loginRequest.setBody(new UserBody(prefs.getPassword(), prefs.getUserName()));
        loginRequest.subscribe(new LoginSubscriber());
    }

    private final void saveLoginToken(BLogin bLogin) {
        if (bLogin != null) {
            ConfigPrefs instance = ConfigPrefs.Companion.getInstance();
            String token = bLogin.getToken();
            // A response without a token stores an empty string, which makes the next launch skip
            // auto-login and go to the login screen.
            if (token == null) {
                token = "";
            }
            instance.setToken(token);
        }
    }

    private final void goToMain() {
        // Waits 800 ms before leaving, and then finishes the splash so it does not stay behind the
        // main screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                navigateTo(SplashActivity.this, MainActivity.class);
                SplashActivity.this.finish();
            }
        }, 800L);
    }

    private final void goToLogin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                navigateTo(SplashActivity.this, LoginActivity.class);
                SplashActivity.this.finish();
            }
        }, 1000L);
    }

    private final class LoginSubscriber extends ResultSubscriber {
        @Override
        public void onResultError(ResultException resultException) {
            Intrinsics.checkParameterIsNotNull(resultException, "e");
            super.onResultError(resultException);
            Integer code = resultException.getCode();
            // Error code 10002 still opens the main screen; passing null to saveLoginToken leaves
            // the stored token unchanged. Every other code, including none at all, returns to
            // login.
            if (code != null && code.intValue() == 10002) {
                saveLoginToken(null);
                goToMain();
                return;
            }
            goToLogin();
        }

        public void onLoginSuccess(BLogin bLogin) {
            super.onNext(bLogin);
            // A null result neither saves a token nor navigates, so the splash stays on screen.
            if (bLogin != null) {
                saveLoginToken(bLogin);
                goToMain();
            }
        }

        @Override
        public void onConnectError(String str) {
            Intrinsics.checkParameterIsNotNull(str, "e");
            super.onConnectError(str);
            ToastUtil.show(SplashActivity.this, str);
            // Connection failures skip the delay and open login at once, right after the toast.
            navigateTo(SplashActivity.this, LoginActivity.class);
            SplashActivity.this.finish();
        }

        @Override
        public void onNext(Object obj) {
            // The result is cast to BLogin, so a value of any other type would throw
            // ClassCastException.
            onLoginSuccess((BLogin) obj);
        }
    }

}
