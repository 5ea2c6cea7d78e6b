/*
 * Static setters that store the presenter and the order-details request into BillFragment's
 * lateinit fields. They must run before the fragment reads either one, and the private constructor
 * prevents instances.
 */
package com.milavia.bailibaili.main.order.ui;

import com.milavia.bailibaili.main.b.b.OrderDetailsPresenter;
import com.milavia.bailibaili.net.c.OrderDetailsRequest;

/**
 * Sets the injected fields of BillFragment, as MainComponent calls it.
 */
public final class BillFragmentInjector {

    private BillFragmentInjector() {
    }

    public static void injectPresenter(BillFragment instance, OrderDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectOrderDetails(BillFragment instance, OrderDetailsRequest orderDetails) {
        instance.orderDetails = orderDetails;
    }
}
