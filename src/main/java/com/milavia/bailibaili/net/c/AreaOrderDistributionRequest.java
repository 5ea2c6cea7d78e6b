/*
 * Adapts DataService.areaOrderDistribution to BaseUseCase. The body waits in a field, and
 * createObservable reads it each time it builds the call, so the last body set is sent. Before any
 * setBody, a null body is passed on.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BAreaOrderDistribution;
import com.milavia.bailibaili.net.body.DataUserIdBody;

import java.util.List;

import rx.Observable;

/**
 * Desc: 区域订单分布
 */
public final class AreaOrderDistributionRequest extends BaseUseCase<List<BAreaOrderDistribution>> {
    private DataUserIdBody body;

    public AreaOrderDistributionRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Sets the body sent by the next subscribe.
     */
    public final void setBody(DataUserIdBody body) {
        this.body = body;
    }

    @Override
    protected Observable<List<BAreaOrderDistribution>> createObservable(DataService dataService) {
        return dataService.areaOrderDistribution(this.body);
    }
}
