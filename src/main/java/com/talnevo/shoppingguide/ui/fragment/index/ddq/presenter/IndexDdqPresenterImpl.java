/*
 * Fetches the ddq time slots and builds the tab from them. loadData shows the loading layout,
 * requests the signed slot list on an io thread and hands the result to the main thread. On
 * success, showSlots creates one RushBuyGoodsListFragment per slot, links the indicator and pager
 * both ways, and selects the slot running now. On error, the reload layout appears, and its button
 * calls loadData again. currentSlot is static and reads only the slot titles and the time it is
 * given.
 */
package com.talnevo.shoppingguide.ui.fragment.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnevo.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talnevo.shoppingguide.model.ApiResponse;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.talnevo.shoppingguide.ui.fragment.index.ddq.IndexDdqView;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the ddq flash sale tab: loads the time slots into the indicator and one goods list
 * page per slot into the pager, the slot on now selected.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // Set on every call, so a reload tap restarts the whole load; setOnClickListener replaces
        // the listener rather than adding one.
        view.getErrorReloadButton().setOnClickListener(v -> loadData());
        // Results arrive on the main thread because showSlots and the error branch both touch
        // views.
        ApiClient.getService(ApiClient.BASE_URL)
                .getDdqSlots(RequestSigner.sign(RequestSigner.params("ddq/slots"), view.getHostActivity()))
                .map(ApiResponse::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSlots, error -> {
                    // Any failure, from the request or the mapping, ends here: loading is hidden
                    // and reload is shown.
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                });
    }

    private void showSlots(List<TabIndicator> slots) {
        List<String> titles = new ArrayList<>();
        List<RushBuyGoodsListFragment> pages = new ArrayList<>();
        for (TabIndicator slot : slots) {
            titles.add(slot.getTitle());
            pages.add(RushBuyGoodsListFragment.newInstance(slot));
        }
        // The child FragmentManager ties the slot pages to the ddq fragment rather than to the
        // activity.
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(
                view.getFragment().getChildFragmentManager(), view.getHostActivity());
        adapter.setData(titles, pages);
        final ViewPager pager = view.getViewPager();
        pager.setAdapter(adapter);
        view.getRecyclerIndicator().setTitles(titles);
        // Indicator taps animate the pager, and pager swipes move the indicator back, so each
        // follows the other.
        view.getRecyclerIndicator().setOnItemSelectedListener(position -> pager.setCurrentItem(position, true));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                view.getRecyclerIndicator().setSelected(position);
            }
        });
        Calendar now = Calendar.getInstance();
        // Uses the device's local time; slot titles are compared with it as minutes past midnight.
        int current = currentSlot(slots, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        view.getRecyclerIndicator().setSelected(current);
        // false jumps to the slot without animation on first show.
        pager.setCurrentItem(current, false);
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    /**
     * The slot on at hour:minute: the last whose "HH:mm" title is not after it, or the first
     * before the first slot of the day.
     */
    public static int currentSlot(List<TabIndicator> slots, int hour, int minute) {
        // Stays 0 unless some slot has started, so a time before every slot selects the first one.
        int current = 0;
        for (int i = 0; i < slots.size(); i++) {
            // Each title must be "HH:mm". A title without a colon throws
            // ArrayIndexOutOfBoundsException on time[1], and one with non-digits throws from
            // parseInt.
            String[] time = slots.get(i).getTitle().split(":");
            // Keeps the last slot whose start is not after now. With slots 08:00, 10:00 and 12:00
            // and the time 11:30 (690 minutes), 480 and 600 pass but 720 does not, giving index 1.
            if (Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]) <= hour * 60 + minute) {
                current = i;
            }
        }
        return current;
    }
}
