/*
 * Turns a BaseResponse into an Observable of one object of the class given at construction,
 * following the same steps as the list variant. A null response becomes NetworkConnectException,
 * and a missing or non-zero code becomes ResultException.
 */
package com.milavia.bailibaili.net;

import com.milavia.bailibaili.net.exception.NetworkConnectException;
import com.milavia.bailibaili.net.exception.ResultException;
import com.milavia.bailibaili.util.Logger;

import rx.Observable;
import rx.functions.Func1;

/**
 * Desc: 对象转换
 */
final class ObjectFlatMapFunc<T, R> implements Func1<BaseResponse<Object>, Observable<T>> {
    final Class cls;

    ObjectFlatMapFunc(Class cls) {
        this.cls = cls;
    }

    @Override
    public final Observable<T> call(BaseResponse<Object> baseResponse) {
        return transform(baseResponse);
    }

    @SuppressWarnings("unchecked")
    public final Observable<T> transform(BaseResponse<Object> baseResponse) {
        if (baseResponse == null) {
            return Observable.error(new NetworkConnectException());
        }
        Integer code = baseResponse.getCode();
        if (code == null || code.intValue() != 0) {
            Logger.error("ResultException is " + this.cls.getName());
            return Observable.error(new ResultException(baseResponse.getCode(), baseResponse.getMessage()));
        }
        // Serialising the data and parsing it again converts the generic map into cls; the cast to
        // T is unchecked, so cls must match T.
        Object fromJson = ResultTransformer.getGson().fromJson(ResultTransformer.getGson().toJson(baseResponse.getData()), this.cls);
        return Observable.just((T) fromJson);
    }
}
