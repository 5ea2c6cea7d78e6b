/*
 * Holds the six query values of the bill details call. setParams replaces all of them together,
 * and createObservable passes them to DataService in the same order each time it builds the call.
 * Before setParams, the strings are null and the ints are 0.
 */
package com.milavia.bailibaili.net.c;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.base.BaseUseCase;
import com.milavia.bailibaili.net.bean.BOrderDetails;

import rx.Observable;

/**
 * Desc: 账单明细
 */
public final class OrderDetailsRequest extends BaseUseCase<BOrderDetails> {
    private String keyword;
    private String startDate;
    private String endDate;
    private int type;
    private int page;
    private int size;

    public OrderDetailsRequest(DataService dataService) {
        super(dataService);
    }

    /**
     * Dates are "yyyy-MM-dd"; type 0 means every state, else only records whose totalState equals
     * it; page counts from 1.
     */
    public final void setParams(String keyword, String startDate, String endDate, int type, int page, int size) {
        this.keyword = keyword;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.page = page;
        this.size = size;
    }

    @Override
    protected Observable<BOrderDetails> createObservable(DataService dataService) {
        // Reads the fields at build time, so a setParams between two builds changes what the next
        // one asks for.
        return dataService.orderDetails(this.keyword, this.startDate, this.endDate, this.type, this.page, this.size);
    }
}
