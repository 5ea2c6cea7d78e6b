/*
 * Builds Retrofit service proxies over a shared OkHttp setup. A lazily created singleton holds the
 * base URL. Each create call makes a fresh OkHttpClient with logging and auth interceptors and a
 * Gson converter. setBaseUrl must be called before create, which otherwise throws.
 */
package com.milavia.bailibaili.net;

import java.util.concurrent.TimeUnit;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Desc: Retrofit客户端
 */
public final class RetrofitClient {
    public static final Companion Companion = new Companion();
    /**
     * Shared through the singleton and read on each create, so a change affects only services
     * created afterwards.
     */
    private String baseUrl;
    private final long connectTimeout;
    private final HttpLoggingInterceptor loggingInterceptor;
    private final long readTimeout;

    private RetrofitClient() {
        // Both timeouts are in seconds, as buildClient applies them.
        this.connectTimeout = 8;
        this.readTimeout = 8;
        this.loggingInterceptor = new HttpLoggingInterceptor(LogPrinter.INSTANCE);
    }

    public final void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    private final OkHttpClient buildClient() {
        // BODY level logs the headers and full bodies of both requests and responses.
        this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(this.connectTimeout, TimeUnit.SECONDS).readTimeout(this.readTimeout, TimeUnit.SECONDS).addInterceptor(this.loggingInterceptor);
        // Application interceptors run in the order they are added, so the logger sees the request
        // before AuthInterceptor adds Authorization and Content-Type.
        builder.addInterceptor(AuthInterceptor.INSTANCE);
        return builder.build();
    }

    /**
     * Each call builds a new client and Retrofit instance, so services created by separate calls
     * do not share an OkHttpClient.
     */
    public final <T> T create(Class<T> cls) {
        Retrofit.Builder builder = new Retrofit.Builder();
        String url = this.baseUrl;
        if (url != null) {
            // This Gson is not ResultTransformer's, so its date format does not apply here. Numbers in
            // untyped data stay BigDecimal (not Double), so amounts keep their digits, as "311.00".
            Retrofit retrofit = builder.baseUrl(url).client(buildClient()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL).create())).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
            return retrofit.create(cls);
        }
        throw new NullPointerException("BaseUrl is null");
    }

    /**
     * The holder class loads on first access, so the client is created lazily and only once, with
     * the JVM guarding that initialisation.
     */
    private static final class SingletonHolder {
        private static final RetrofitClient instance = new RetrofitClient();
        public static final SingletonHolder INSTANCE = new SingletonHolder();

        private SingletonHolder() {
        }

        public final RetrofitClient getInstance() {
            return instance;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static RetrofitClient getInstance() {
            return SingletonHolder.INSTANCE.getInstance();
        }
    }
}
