/*
 * Turns a BaseResponse into an Observable of a typed list. A null response becomes
 * NetworkConnectException, and any code other than 0 becomes ResultException. Otherwise the data
 * is converted to the list type given at construction and emitted once.
 */
package com.milavia.bailibaili.net;

import android.os.Build;

import com.milavia.bailibaili.net.exception.NetworkConnectException;
import com.milavia.bailibaili.net.exception.ResultException;
import com.milavia.bailibaili.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Desc: 列表转换
 */
final class ListFlatMapFunc<T, R> implements Func1<BaseResponse<Object>, Observable<List<T>>> {
    final Type type;

    ListFlatMapFunc(Type type) {
        this.type = type;
    }

    @Override
    public final Observable<List<T>> call(BaseResponse<Object> baseResponse) {
        return transform(baseResponse);
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<T>> transform(BaseResponse<Object> baseResponse) {
        if (baseResponse == null) {
            return Observable.error(new NetworkConnectException());
        }
        Integer code = baseResponse.getCode();
        // A missing code counts as failure, so only an explicit 0 lets data through; for example,
        // code 401 yields ResultException(401, message) as an error on the stream.
        if (code == null || code.intValue() != 0) {
            // Type.getTypeName() 需要 API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Logger.error("ResultException is " + this.type.getTypeName());
            }
            return Observable.error(new ResultException(baseResponse.getCode(), baseResponse.getMessage()));
        }
        // The untyped data is written back to JSON and parsed again with the shared Gson, which
        // turns generic maps and lists into objects of type; the later cast is unchecked, so type
        // must describe a List of T.
        Object fromJson = ResultTransformer.getGson().fromJson(ResultTransformer.getGson().toJson(baseResponse.getData()), this.type);
        return Observable.just((List<T>) fromJson);
    }
}
