/*
 * Adapts DataService.profitAnalysis to BaseUseCase, using the same OverviewDataBody type as
 * DataOverviewRequest. createObservable reads the field at build time, so the last body set is
 * sent, or null before any setBody.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BProfitAnalysis;
import com.milavia.bailibaili.net.body.OverviewDataBody;

import rx.Observable;

/**
 * Desc: 利润分析
 */
public final class ProfitAnalysisRequest extends BaseUseCase<BProfitAnalysis> {
    private OverviewDataBody body;

    public ProfitAnalysisRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Sets the body sent by the next subscribe.
     */
    public final void setBody(OverviewDataBody body) {
        this.body = body;
    }

    @Override
    protected Observable<BProfitAnalysis> createObservable(DataService dataService) {
        return dataService.profitAnalysis(this.body);
    }
}
