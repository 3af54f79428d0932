/*
 * Gson target of home/today, with field names that are the JSON keys. The search page turns the
 * classify titles and the hot_words names into tags; banners is a plain list of strings.
 */
package com.talnevo.shoppingguide.model;

import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * Route home/today: today's classify list, hot search words, banner images and the float ad.
 */
public class TodayData {
    private List<Today_Classify> classify;
    private List<Goods_Search_Hot_New> hot_words;
    private List<String> banners;
    private String float_ad;

    public List<Today_Classify> getClassify() {
        return classify;
    }

    public List<Goods_Search_Hot_New> getHot_words() {
        return hot_words;
    }

    public List<String> getBanners() {
        return banners;
    }

    public String getFloat_ad() {
        return float_ad;
    }
}
