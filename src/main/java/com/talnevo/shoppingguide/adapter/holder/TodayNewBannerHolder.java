/*
 * Supplies the page views of a ConvenientBanner carousel for TodayNewBannerBean items. createView
 * inflates a layout and keeps its ImageView. UpdateUI loads the bean's image address into that
 * view through PicLoader and forwards taps, with the page position, to the listener given by
 * setListener. UpdateUI uses the view found in createView, so the two must be called in that
 * order.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.TodayNewBannerBean;
import com.talnevo.shoppingguide.util.picload.PicLoader;

/**
 * 今日上新 banner holder
 */

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public View createView(Context context) {
        //  初始化Holder
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean itemData) {
        // A new click listener replaces the old one on every bind, so the position sent on a tap
        // matches the latest bind. The listener field is read only when tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        PicLoader.loadImage(context, itemData.getImage(), imageView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
