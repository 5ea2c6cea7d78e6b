/*
 * Gives onNext an empty default, so subclasses override only the callbacks they need.
 */
package com.milavia.bailibaili.net.base;

/**
 * Desc: 异常处理者
 */
public abstract class ResultSubscriber<T> extends ErrorHandlingSubscriber<T> {
    @Override
    public void onNext(T t) {
    }
}
