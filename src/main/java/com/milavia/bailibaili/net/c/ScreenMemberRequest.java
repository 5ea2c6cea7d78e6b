/*
 * A parameterless BaseUseCase whose createObservable always asks DataService for the member list,
 * parsed as List<BScreenMember>. With no fields, every build is the same request.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BScreenMember;

import java.util.List;

import rx.Observable;

/**
 * Desc: 筛选成员
 */
public final class ScreenMemberRequest extends BaseUseCase<List<BScreenMember>> {
    public ScreenMemberRequest(DataService dataService) {
        super(dataService);
    }

    @Override
    protected Observable<List<BScreenMember>> createObservable(DataService dataService) {
        return dataService.screenMembers();
    }
}
