/*
 * Hands out Retrofit api implementations that share one OkHttpClient, Gson conversion and RxJava2
 * call adapters. apiService compares the current BASE_API with the address of the cached Retrofit
 * and rebuilds only when they differ.
 */
package com.valberix.go.common.net;

import com.valberix.go.common.app.BaseApi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttpClient and one Retrofit for every api interface. Retrofit is built against
 * BaseApi.BASE_API and built again when that address has changed.
 */
public class Http {

    /**
     * Holder idiom: INSTANCE is created when get first touches Singleton, and class loading makes
     * that creation thread-safe.
     */
    private static class Singleton {
        private static final Http INSTANCE = new Http();
    }

    private final OkHttpClient mClient = new OkHttpClient();

    private Retrofit mRetrofit;

    private String mBaseUrl;

    private Http() {
    }

    public static Http get() {
        return Singleton.INSTANCE;
    }

    /**
     * synchronized keeps mRetrofit and mBaseUrl consistent across threads; services created before
     * a rebuild keep using the old base address.
     */
    public synchronized <T> T apiService(Class<T> service) {
        String baseUrl = BaseApi.BASE_API;
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit.create(service);
    }
}
