/*
 * Holds the Gson that both flat-map functions use, and lets callers chain those functions onto a
 * response Observable with flatMap. Failures therefore arrive as stream errors rather than thrown
 * exceptions.
 */
package com.milavia.bailibaili.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

/**
 * Desc: 数据转换
 */
public final class ResultTransformer {
    public static final Companion Companion = new Companion();
    private static final Gson gson;

    public static final Gson getGson() {
        return gson;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Desc:解析成对象
         */
        public final <T> Observable<T> parseObject(Observable<BaseResponse<Object>> observable, Class<T> cls) {
            return observable.flatMap(new ObjectFlatMapFunc<T, Object>(cls));
        }

        /**
         * Desc:解析成列表
         */
        public final <T> Observable<List<T>> parseList(Observable<BaseResponse<Object>> observable, Type type) {
            return observable.flatMap(new ListFlatMapFunc<T, Object>(type));
        }
    }

    static {
        // Runs once when the class loads, so the Gson exists before getGson can return it; date
        // strings in response data must use this pattern to parse.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }
}
