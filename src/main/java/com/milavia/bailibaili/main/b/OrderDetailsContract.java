/*
 * View-side callbacks an order-details presenter drives: showing a bill record, the order details,
 * and page-loading and refreshing states.
 */
package com.milavia.bailibaili.main.b;

import com.milavia.bailibaili.main.base.BaseView;
import com.milavia.bailibaili.net.bean.BOrderDetails;

public interface OrderDetailsContract {
    interface View extends BaseView<Object> {
        void showBillRecord(BOrderDetails.BillDetails.Record record);
        
        void showOrderDetails(BOrderDetails orderDetails);
        
        void showPageLoading();
        
        void showRefreshing();
    }
}
