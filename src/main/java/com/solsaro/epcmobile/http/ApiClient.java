/*
 * Holds one process-wide Retrofit instance that is used to create REST service proxies. Callers
 * get the shared object through getInstance and call initWithBaseUrl to build an OkHttp client
 * with 60-second timeouts, the AuthInterceptor and a TLS setup using default trust. They then call
 * createService for each API interface. Responses are converted with Gson, and calls are adapted
 * to RxJava.
 */
package com.solsaro.epcmobile.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口客户端
 */
public class ApiClient {

    /**
     * Created lazily by getInstance and then shared by every caller, including ApiClientFactory.
     */
    private static ApiClient instance = null;

    private Context context;

    private Retrofit retrofit;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    public ApiClient setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Each call replaces the previous Retrofit. Services created earlier keep the old base URL,
     * and services created afterwards use the new one.
     */
    public ApiClient initWithBaseUrl(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(new AuthInterceptor()).build();
        SslContextFactory sslContextFactory = new SslContextFactory();
        SSLContext sslContext = sslContextFactory.createSslContext();
        // createSslContext must run before trustManager is read, because that field is only filled
        // inside it.
        builder.sslSocketFactory(sslContext.getSocketFactory(), sslContextFactory.trustManager);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return this;
    }

    /**
     * Returns null until initWithBaseUrl has run at least once.
     */
    public <T> T createService(Class<T> tClass) {
        return retrofit == null
                ? null
                : retrofit.create(tClass);
    }
}
