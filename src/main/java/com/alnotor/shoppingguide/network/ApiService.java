/*
 * Declares the Retrofit endpoints as RxJava Observables. Nearly every call is a GET to index.php
 * whose query map, built by the presenters, picks the server action through its r key, and Gson
 * decodes the reply into the matching Response class. Only getDetailPics uses another path and a
 * single data parameter. Retrofit performs a call only when its Observable is subscribed, so
 * callers pick threads with subscribeOn and observeOn.
 */
package com.alnotor.shoppingguide.network;

import com.alnotor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.alnotor.shoppingguide.model.response.ResponseAppConfig;
import com.alnotor.shoppingguide.model.response.ResponseCategory;
import com.alnotor.shoppingguide.model.response.ResponseCategoryGoods;
import com.alnotor.shoppingguide.model.response.ResponseDdqGoods;
import com.alnotor.shoppingguide.model.response.ResponseDdqSessions;
import com.alnotor.shoppingguide.model.response.ResponseFloatAd;
import com.alnotor.shoppingguide.model.response.ResponseFootGoods;
import com.alnotor.shoppingguide.model.response.ResponseGoods;
import com.alnotor.shoppingguide.model.response.ResponseGoodsDetail;
import com.alnotor.shoppingguide.model.response.ResponseNewsArrival;
import com.alnotor.shoppingguide.model.response.ResponseSearchGoods;
import com.alnotor.shoppingguide.model.response.ResponseSearchKeyword;
import com.alnotor.shoppingguide.model.response.ResponseStatus;
import com.alnotor.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.alnotor.shoppingguide.model.response.ResponseVersion;
import com.alnotor.shoppingguide.model.response.ResponseXbtj;
import com.alnotor.shoppingguide.model.response.ResponseXbtjGetLike;
import com.alnotor.shoppingguide.model.response.ResponseXbtjSetLike;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * @Description: 接口，按参数 r 分发
 */
public interface ApiService {

    /**
     * Query maps are sent as given; callers put r and the other keys in them, and ParamSigner.sign
     * has already turned every value into a string.
     */
    @GET("index.php")
    Observable<ResponseXbtj> getEditorRecommend(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseXbtjGetLike> getXbtjLike(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseXbtjSetLike> setLike(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseGoodsDetail> getGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * The footprint presenter's empty state calls this with r set to details/boutique.
     */
    @GET("index.php")
    Observable<ResponseGoods> getRecommendGoods(@QueryMap Map<String, String> params);

    /**
     * Path is relative to the base URL; the whole request rides in the data query string, and the
     * reply type has no status field.
     */
    @GET("cache/mtop.wdetail.getItemDescx/4.1/")
    Observable<ResponseTaoGoodsDetail> getDetailPics(@Query("data") String data);

    @GET("index.php")
    Observable<ResponseCategory> getCategories(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseFloatAd> getFloatAd(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseNewsArrival> getNewsArrival(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseAdNewsFlash> getNewsFlash(@QueryMap Map<String, String> params);

    /**
     * The category presenter sends r=category/goods with cid, sort and page keys.
     */
    @GET("index.php")
    Observable<ResponseCategoryGoods> getCategoryGoods(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseGoods> getGoodsList(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseDdqSessions> getDdqSessions(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseDdqGoods> getDdqGoods(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseSearchKeyword> getSearchKeywords(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseSearchGoods> searchGoods(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseAppConfig> getAppConfig(@QueryMap Map<String, String> params);

    @GET("index.php")
    Observable<ResponseVersion> getLatestVersion(@QueryMap Map<String, String> params);

    /**
     * Sent with r=goods/state and ids as a comma-separated list of footprint goods ids.
     */
    @GET("index.php")
    Observable<ResponseFootGoods> getFootGoodsState(@QueryMap Map<String, String> params);

    /**
     * Feedback fields travel as query parameters of a GET; the reply carries only a status.
     */
    @GET("index.php")
    Observable<ResponseStatus> sendFeedback(@QueryMap Map<String, String> params);
}
