package com.talnevo.shoppingguide.network;

import com.talnevo.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

import com.talnevo.shoppingguide.model.ApiResponse;
import com.talnevo.shoppingguide.model.AppVersion;
import com.talnevo.shoppingguide.model.EditorSay;
import com.talnevo.shoppingguide.model.GoodsPage;
import com.talnevo.shoppingguide.model.TodayData;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.List;

/**
 * The app server's calls: one path, the route and its values in the signed query parameters.
 */
public interface ApiService {

    /** Route home/agg-class: the super categories. */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    /** Route goods/list: goods filtered by cid, tag, keyword, ddq, date, discount, snap; sort; page. */
    @GET("api")
    Observable<ApiResponse<GoodsPage>> getGoodsList(@QueryMap Map<String, String> params);

    /** Route home/today: today's classify list, hot search words, banners and the float ad. */
    @GET("api")
    Observable<ApiResponse<TodayData>> getToday(@QueryMap Map<String, String> params);

    /** Route ddq/slots: the flash-sale time slots (title "HH:mm" and id). */
    @GET("api")
    Observable<ApiResponse<List<TabIndicator>>> getDdqSlots(@QueryMap Map<String, String> params);

    /** Route editor/say: the editor-say page's title and address. */
    @GET("api")
    Observable<ApiResponse<EditorSay>> getEditorSay(@QueryMap Map<String, String> params);

    /** Route app/version: the latest app version and its download address. */
    @GET("api")
    Observable<ApiResponse<AppVersion>> getVersion(@QueryMap Map<String, String> params);
}
