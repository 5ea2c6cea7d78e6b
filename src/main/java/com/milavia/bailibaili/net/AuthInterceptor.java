/*
 * Adds headers to every outgoing request: an Authorization header with the stored token when one
 * is set, and a JSON Content-Type header in all cases. RetrofitClient registers the single shared
 * instance.
 */
package com.milavia.bailibaili.net;

import com.milavia.bailibaili.util.Logger;
import com.milavia.bailibaili.widget.ConfigPrefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: 添加token拦截器
 */
final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder;
        // An empty token means no Authorization header is added, and the request goes on with only
        // the Content-Type header added.
        String token = ConfigPrefs.Companion.getInstance().getToken();
        if (token.length() == 0) {
            Logger.verbose("Token is null!");
            builder = chain.request().newBuilder();
        } else {
            Logger.verbose("Token is set");
            builder = chain.request().newBuilder().addHeader("Authorization", token);
        }
        return chain.proceed(builder.addHeader("Content-Type", "application/json;charest=Utf-8").build());
    }
}
