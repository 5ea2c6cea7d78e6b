/*
 * A parameterless BaseUseCase whose createObservable always asks DataService for logout.
 * LogoutPresenter.logout subscribes to it and treats its BEmpty answer as success.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BEmpty;

import rx.Observable;

/**
 * Desc: 退出登录
 */
public final class EmptyRequest extends BaseUseCase<BEmpty> {
    public EmptyRequest(DataService dataService) {
        super(dataService);
    }

    @Override
    protected Observable<BEmpty> createObservable(DataService dataService) {
        return dataService.logout();
    }
}
