/*
 * Builds a Retrofit ApiService that decodes JSON with Gson and hands back RxJava Observables; each
 * call to create builds a fresh Retrofit instance.
 */
package com.alnotor.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description: 接口请求。设置了系统属性 shoppingguide.api 时，请求发往它所指的服务器
 */
public class ApiClient {

    public static final String BASE_URL = "http://mapi.shopguide.example/";

    public static ApiService create(String baseUrl) {
        // When the shoppingguide.api system property is set it replaces the passed base URL;
        // Retrofit rejects a base URL that does not end in a slash, whichever source it comes
        // from.
        String api = System.getProperty("shoppingguide.api");
        return new Retrofit.Builder()
                .baseUrl(api != null ? api : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
