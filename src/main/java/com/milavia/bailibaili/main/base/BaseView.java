package com.milavia.bailibaili.main.base;

import com.milavia.bailibaili.net.exception.ResultException;

/**
 * Callbacks a presenter invokes on attach, detach, after data loads, and on a ResultException.
 */
public interface BaseView<P> {
    void onDataLoaded();
    
    void onViewAttached();
    
    void onViewDetached();
    
    void showResultError(ResultException e);
}
