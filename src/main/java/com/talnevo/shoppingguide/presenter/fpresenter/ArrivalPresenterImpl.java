/*
 * Builds one GoodsListLoader for the arrivals list in init, with the banner header and the footer,
 * and hands it to YesterdayPresenter. loadData then restarts the list from today's date. init must
 * run first, since loadData uses the loader directly.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.apresenter.YesterdayPresenter;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.ArrivalPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.ArrivalView;

/**
 * Presenter of the today's new arrivals list: today's goods between the banner header and the
 * footer that adds the previous day's goods.
 */
public class ArrivalPresenterImpl implements ArrivalPresenter {

    private final ArrivalView view;
    private GoodsListLoader loader;

    public ArrivalPresenterImpl(ArrivalView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Position updates that arrive before init are ignored.
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeToLoadLayout())
                .states(null, view.getLinearErrorReload(), null, null)
                .floatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(),
                        view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
        // The header shows HotSearchStore.bannerList as the adapter receives it at init time, kept
        // by reference.
        loader.adapter.setHeader(R.layout.item_xbtj_header, HotSearchStore.bannerList);
        loader.adapter.setFooter(R.layout.item_xbtj_footer);
        view.getRecyclerView().setAdapter(loader.adapter);
        // Reload here reloads the whole today tab.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload)
                .setOnClickListener(v -> view.initPresenterData());
        YesterdayPresenter.loader = loader;
    }

    @Override
    public void loadData() {
        // Resetting to 0 makes the footer's next press load yesterday again after a refresh.
        YesterdayPresenter.daysBack = 0;
        loader.params.put("date", YesterdayPresenter.day(0));
        loader.loadData(70001);
    }
}
