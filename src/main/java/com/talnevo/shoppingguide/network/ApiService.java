package com.talnevo.shoppingguide.network;

import com.talnevo.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The app server's calls: one path, the route and its values in the signed query parameters.
 */
public interface ApiService {

    /** Route home/agg-class: the super categories. */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);
}
