/*
 * Loads goods/list page by page into one adapter and keeps the list's status views in step.
 * Callers build it, chain states, floatViews and onLoaded as needed, put filters into params, set
 * adapter on their RecyclerView and call loadData; scrolling then drives loadPage for further
 * pages. Every answer arrives on the main thread and ends in done, which stops the swipe spinner,
 * sets the loading, error and empty layouts and tells the listener. page, total and offset change
 * only on success and are shared by the scroll listener, the floating counter and isAtEnd.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talnevo.shoppingguide.adapter.GoodsListAdapter;
import com.talnevo.shoppingguide.model.ApiResponse;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The list logic of every goods list: owns the adapter (attach it to the list), loads page 1 and,
 * on scrolling near the end, the next page of goods/list with {@link #params}; stops the refresh
 * spinner, shows the loading/error/empty layouts, wires the reload button and feeds the floating
 * current/total counter and its to-top button. As a sort bar's listener it reloads in the new order.
 */
public class GoodsListLoader implements GoodsListOrderByView.OnOrderChangeListener {

    /** goods/list filters sent with every page, e.g. "cid", "tag", "date", "sort". */
    public final Map<String, Object> params = new HashMap<>();
    public final GoodsListAdapter adapter;
    private final Activity activity;
    private final RecyclerView recycler;
    private final SwipeToLoadLayout swipe;
    private View loadingLayout, errorLayout, emptyLayout, floatButton, toTop;
    private TextView current, totalView;
    /** Last page loaded, goods/list's total for params, and the goods listed before that part. */
    private int page, total, offset;
    /** Whether the last load failed. */
    private boolean failed;
    /**
     * The load under way or the last one made. loadPage cancels it before starting another, so a
     * late answer for an old filter or order never reaches the adapter.
     */
    private Subscription request;
    private OnLoadedListener onLoaded;

    /**
     * Told after each load whether it failed, and again when the list's page is shown again, e.g. to
     * show the screen's own status views for the page shown.
     */
    public interface OnLoadedListener {
        void onLoaded(GoodsListLoader loader, boolean failed);
    }

    public GoodsListLoader(Activity activity, RecyclerView recycler, SwipeToLoadLayout swipe) {
        this.activity = activity;
        this.recycler = recycler;
        this.swipe = swipe;
        adapter = new GoodsListAdapter(activity);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast needs the list to use a LinearLayoutManager.
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                int listed = adapter.getGoods().size();
                showPosition();
                // The next page loads when the last visible row is within the last two items,
                // fewer goods are listed than offset plus total, and no request is running. With
                // 20 goods listed, offset 0 and total 50, scrolling near the end appends page+1;
                // once 50 are listed it stops.
                if (last >= adapter.getItemCount() - 2 && listed < offset + total
                        && (request == null || request.isUnsubscribed())) {
                    loadPage(page + 1, true);
                }
            }
        });
    }

    /** The loading, error and empty layouts and the reload button (each may be null). */
    public GoodsListLoader states(View loading, View error, View reloadButton, View empty) {
        loadingLayout = loading;
        errorLayout = error;
        emptyLayout = empty;
        if (reloadButton != null) {
            // The reload button retries page 1 with the loading layout shown.
            reloadButton.setOnClickListener(v -> loadData(70002));
        }
        return this;
    }

    public GoodsListLoader onLoaded(OnLoadedListener listener) {
        onLoaded = listener;
        return this;
    }

    /** The floating button, its current and total counts, and its to-top button. */
    public GoodsListLoader floatViews(View button, TextView current, TextView total, View toTop) {
        floatButton = button;
        this.current = current;
        totalView = total;
        this.toTop = toTop;
        return this;
    }

    /**
     * Loads page 1 in place of the list. 70002 (a first load) shows the loading layout meanwhile;
     * other types (70001: pull-to-refresh) keep the list shown.
     */
    public void loadData(int type) {
        show(errorLayout, false);
        show(loadingLayout, type == 70002);
        loadPage(1, false);
    }

    /**
     * Loads one page with params, cancelling a load under way. Without append the page replaces
     * the list; with it the page is added (page 1 then starts a new part, e.g. another date).
     */
    public void loadPage(final int page, final boolean append) {
        if (request != null) {
            request.unsubscribe();
        }
        // Each filter value is turned into a string and encoded before the query is signed.
        Map<String, Object> query = RequestSigner.params("goods/list", "page", page);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            query.put(param.getKey(), RequestSigner.encode(String.valueOf(param.getValue())));
        }
        request = ApiClient.getService(ApiClient.BASE_URL).getGoodsList(RequestSigner.sign(query, activity))
                .map(ApiResponse::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only the first page of a part sets offset. If 40 goods from one date are
                    // listed and page 1 of another date is appended, offset becomes 40; with that
                    // part's total of 30 the counter shows 70, and pages load until 70 are listed.
                    // Without append, offset is 0.
                    if (page == 1) {
                        offset = append ? adapter.getGoods().size() : 0;
                    }
                    this.page = page;
                    total = data.getTotal();
                    adapter.setGoods(data.getList(), append);
                    done(false);
                }, error -> done(!append || adapter.getGoods().isEmpty()));
    }

    private void done(boolean failed) {
        this.failed = failed;
        swipe.setRefreshing(false);
        show(loadingLayout, false);
        show(errorLayout, failed);
        // Empty shows only after a successful load that left no goods; an error shows the error
        // layout instead.
        show(emptyLayout, !failed && adapter.getGoods().isEmpty());
        if (onLoaded != null) {
            onLoaded.onLoaded(this, failed);
        }
    }

    /**
     * Called when the list's page is shown again: tells the onLoaded listener the last load's state
     * again, so the screen's status views show this page's, and shows the floating counter as
     * scrolling does (position is not needed: the counter reads the list itself).
     */
    public void updatePosition(int position) {
        if (onLoaded != null) {
            onLoaded.onLoaded(this, failed);
        }
        showPosition();
    }

    /**
     * Shows in the floating counter the goods listed through the list's last visible row and gives
     * its to-top button to this list; the floating button shows while the list is scrolled off its top.
     */
    private void showPosition() {
        // Without floatViews the counter is skipped. Once it is set, current, total and toTop must
        // also be non-null.
        if (floatButton == null) {
            return;
        }
        int last = ((LinearLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition();
        // Rows are counted past the header and capped at the goods listed. With one header row and
        // last visible index 5 it shows 5. Rows past the goods, such as a footer, can't raise it
        // beyond the list size, and a view showing only the header gives 0.
        current.setText(String.valueOf(Math.max(0, Math.min(last + 1 - adapter.getHeaderCount(), adapter.getGoods().size()))));
        // The total includes the goods of earlier parts.
        totalView.setText(String.valueOf(offset + total));
        toTop.setOnClickListener(v -> {
            recycler.scrollToPosition(0);
            floatButton.setVisibility(View.GONE);
        });
        // Shown only while the first visible row is past index 0.
        show(floatButton, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /** Whether all of goods/list's goods for params are listed (the end of the list). */
    public boolean isAtEnd() {
        // Before any load both sides are 0, so this returns true.
        return adapter.getGoods().size() >= offset + total;
    }

    @Override
    public void onOrderChange(String order) {
        // The new order replaces the previous sort, and page 1 reloads in place of the list with
        // the loading layout shown.
        params.put("sort", order);
        loadData(70002);
    }

    private static void show(View view, boolean shown) {
        // Null views are skipped, so a screen may leave out any status layout.
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
