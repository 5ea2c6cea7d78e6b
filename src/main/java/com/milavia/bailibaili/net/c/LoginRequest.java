/*
 * Adapts DataService.login to BaseUseCase. The UserBody set last is read when createObservable
 * builds the call, and it is null before any setBody; the result is parsed to BLogin.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BLogin;
import com.milavia.bailibaili.net.body.UserBody;

import rx.Observable;

/**
 * Desc: 登录
 */
public final class LoginRequest extends BaseUseCase<BLogin> {
    private UserBody body;

    public LoginRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Sets the body sent by the next subscribe.
     */
    public final void setBody(UserBody body) {
        this.body = body;
    }

    @Override
    protected Observable<BLogin> createObservable(DataService dataService) {
        return dataService.login(this.body);
    }
}
