/*
 * Static bridge between the new-arrivals footer and its loader. ArrivalPresenterImpl stores the
 * loader and resets daysBack to 0; each loadYesterday then steps one day further back and appends
 * page 1 of that day.
 */
package com.talnevo.shoppingguide.presenter.apresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.GoodsListLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Loads the previous day's goods into the new arrivals list.
 */
public class YesterdayPresenter {

    /** The new arrivals list's loader, set by ArrivalPresenterImpl. */
    public static GoodsListLoader loader;
    /** How many days before today the goods last added to the list are dated. */
    public static int daysBack;

    /** Adds the goods of the day before the last day listed to the end of the list. */
    public static void loadYesterday() {
        // Needs ArrivalPresenterImpl.init to have set loader. Example: after loadData resets to 0,
        // two calls load 1 day back, then 2.
        daysBack++;
        loader.params.put("date", day(daysBack));
        loader.loadPage(1, true);
    }

    /** The date {@code daysBack} days before today, as goods/list takes it. */
    public static String day(int daysBack) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over the month and year, so 1 day back from the 1st is the last day of
        // the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -daysBack);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
