/*
 * Adapts DataService.dataOverview to BaseUseCase. The OverviewDataBody is read from its field
 * whenever createObservable builds the call, so each build sends the body set last, or null before
 * the first setBody. The same body type also feeds ProfitAnalysisRequest.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BDataOverview;
import com.milavia.bailibaili.net.body.OverviewDataBody;

import rx.Observable;

/**
 * Desc: 数据概览
 */
public final class DataOverviewRequest extends BaseUseCase<BDataOverview> {
    private OverviewDataBody body;

    public DataOverviewRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Sets the body sent by the next subscribe.
     */
    public final void setBody(OverviewDataBody body) {
        this.body = body;
    }

    @Override
    protected Observable<BDataOverview> createObservable(DataService dataService) {
        return dataService.dataOverview(this.body);
    }
}
