/*
 * Adapts DataService.dailyOrderNum to BaseUseCase. createObservable reads the stored body only
 * when it builds the call, so a later setBody leaves an already built call unchanged, and a null
 * body goes through as null.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BDailyOrderNum;
import com.milavia.bailibaili.net.body.DataUserIdBody;

import java.util.List;

import rx.Observable;

/**
 * Desc: 单量走势
 */
public final class DailyOrderNumRequest extends BaseUseCase<List<BDailyOrderNum>> {
    private DataUserIdBody body;

    public DailyOrderNumRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Sets the body sent by the next subscribe.
     */
    public final void setBody(DataUserIdBody body) {
        this.body = body;
    }

    @Override
    protected Observable<List<BDailyOrderNum>> createObservable(DataService dataService) {
        return dataService.dailyOrderNum(this.body);
    }
}
