/*
 * Base for operations that build an Observable from a DataService. Subclasses supply
 * createObservable. subscribe runs the result on the io scheduler and delivers items on the
 * Android main thread to the given subscriber.
 */
package com.milavia.bailibaili.net.base;

import com.milavia.bailibaili.net.DataService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 业务操作
 */
public abstract class BaseUseCase<T> {
    private final DataService repository;
    /**
     * Starts as the empty subscription so it is never null; each subscribe call replaces it.
     */
    private Subscription subscription;

    protected abstract Observable<T> createObservable(DataService dataService);

    public BaseUseCase(DataService dataService) {
        this.repository = dataService;
        this.subscription = rx.subscriptions.Subscriptions.empty();
    }

    private final Observable<T> buildObservable() {
        return createObservable(this.repository);
    }

    public final void subscribe(Subscriber<T> caseSubscriber) {
        this.subscription = buildObservable().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(caseSubscriber);
    }
}
