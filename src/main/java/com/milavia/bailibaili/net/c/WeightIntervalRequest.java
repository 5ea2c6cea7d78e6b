/*
 * Adapts DataService.weightInterval to BaseUseCase. Its DataUserIdBody, the same type the daily
 * order and area requests use, is read from the field when createObservable builds the call, so
 * the last body set is sent, or null if none was.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BWeightInterval;
import com.milavia.bailibaili.net.body.DataUserIdBody;

import java.util.List;

import rx.Observable;

/**
 * Desc: 重量区间
 */
public final class WeightIntervalRequest extends BaseUseCase<List<BWeightInterval>> {
    private DataUserIdBody body;

    public WeightIntervalRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Sets the body sent by the next subscribe.
     */
    public final void setBody(DataUserIdBody body) {
        this.body = body;
    }

    @Override
    protected Observable<List<BWeightInterval>> createObservable(DataService dataService) {
        return dataService.weightInterval(this.body);
    }
}
