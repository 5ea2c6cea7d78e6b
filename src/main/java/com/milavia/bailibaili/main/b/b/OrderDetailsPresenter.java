/*
 * Mediates between an order-details view and an order request. attach() must come first: it stores
 * the view and a fresh OrderParams, and every later access to either is null-checked, so calls
 * made before attach or after detach() change nothing. loadPage() and refreshPage() signal the
 * view and record index or page values in the params. fetchOrderDetails() configures the given
 * request and subscribes an inner subscriber, which forwards results or errors to whichever view
 * is attached when they arrive.
 */
package com.milavia.bailibaili.main.b.b;

import kotlin.jvm.internal.Intrinsics;

import com.milavia.bailibaili.main.b.OrderDetailsContract;
import com.milavia.bailibaili.main.b.a.OrderParams;
import com.milavia.bailibaili.net.base.ResultSubscriber;
import com.milavia.bailibaili.net.exception.ResultException;
import com.milavia.bailibaili.net.bean.BOrderDetails;
import com.milavia.bailibaili.net.c.OrderDetailsRequest;


public final class OrderDetailsPresenter {
    private OrderDetailsContract.View view;
    
    private OrderParams params;
    
    /**
     * A second attach replaces the earlier view without notifying it and discards the previous
     * params without resetting them.
     */
    public void attach(OrderDetailsContract.View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.params = new OrderParams();
        view.onViewAttached();
    }
    
    public void bindRecord(BOrderDetails.BillDetails.Record item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        OrderDetailsContract.View current = this.view;
        if (current != null)
            current.showBillRecord(item); 
    }
    
    /**
     * Notifies the view and clears the params before dropping both references, so subscriber
     * callbacks arriving later find no view.
     */
    public void detach() {
        OrderDetailsContract.View current = this.view;
        if (current != null)
            current.onViewDetached(); 
        OrderParams currentParams = this.params;
        if (currentParams != null)
            currentParams.reset(); 
        this.view = null;
        this.params = null;
    }
    
    /**
     * keyword and endDate are not null-checked and are passed on as given; the stored params are
     * neither read nor updated here.
     */
    public void fetchOrderDetails(OrderDetailsRequest orderDetails, String keyword, String startDate, String endDate, int type, int page, int size) {
        Intrinsics.checkParameterIsNotNull(orderDetails, "orderDetails");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        orderDetails.setParams(keyword, startDate, endDate, type, page, size);
        orderDetails.subscribe(new DetailsSubscriber());
    }
    
    public void loadPage(int startIndex, int endIndex) {
        OrderDetailsContract.View current = this.view;
        if (current != null)
            current.showPageLoading(); 
        OrderParams currentParams = this.params;
        if (currentParams != null)
            currentParams.setStartIndex(startIndex); 
        currentParams = this.params;
        if (currentParams != null)
            currentParams.setEndIndex(endIndex); 
    }
    
    public void refreshPage(int page, int size) {
        OrderDetailsContract.View current = this.view;
        if (current != null)
            current.showRefreshing(); 
        OrderParams currentParams = this.params;
        if (currentParams != null)
            currentParams.setPage(page); 
        currentParams = this.params;
        if (currentParams != null)
            currentParams.setSize(size); 
    }
    
    private final class DetailsSubscriber extends ResultSubscriber {
        public void onDetailsReceived(BOrderDetails details) {
            super.onNext(details);
            // A null result still reaches the base class, but the view then gets neither
            // showOrderDetails nor onDataLoaded.
            if (details != null) {
                OrderDetailsContract.View current = view;
                if (current != null)
                    current.showOrderDetails(details); 
                current = view;
                if (current != null)
                    current.onDataLoaded(); 
            } 
        }
        
        /**
         * Casts each emitted value to BOrderDetails, so a value of another type throws
         * ClassCastException.
         */
        @Override
        public void onNext(Object value) { onDetailsReceived((BOrderDetails)value); }
        
        @Override
        public void onResultError(ResultException e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            super.onResultError(e);
            OrderDetailsContract.View current = view;
            if (current != null)
                current.showResultError(e); 
        }
    }
}
