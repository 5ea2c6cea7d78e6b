package com.milavia.bailibaili.net.base;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Desc: 异常处理者
 */
public abstract class ResultSubscriber<T> extends ErrorHandlingSubscriber<T> {
    public static final Companion Companion = new Companion(null);
    private static final Gson gson = new Gson();

    /**
     * No-op default; subclasses override onNext and onResultError, where ResultTransformer's
     * non-zero response codes arrive.
     */
    @Override
    public void onNext(T t) {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
