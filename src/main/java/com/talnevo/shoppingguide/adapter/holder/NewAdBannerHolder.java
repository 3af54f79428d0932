/*
 * Creates the page views of a ConvenientBanner carousel for Ad_Popularize_Data items. createView
 * inflates a layout and keeps its ImageView. UpdateUI loads the item's image address into that
 * view through PicLoader and passes taps, with the page position, to the listener set by
 * setListener. createView has to run before UpdateUI, which uses the stored image view.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.db.Ad_Popularize_Data;
import com.talnevo.shoppingguide.util.picload.PicLoader;

/**
 * 推广广告 banner holder
 */

public class NewAdBannerHolder implements Holder<Ad_Popularize_Data> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public View createView(Context context) {
        //  初始化Holder
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_ad_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data itemData) {
        // Rebinding replaces the click listener, so a tap reports the last bound position. The
        // listener is read when the tap happens, so one set after UpdateUI still receives it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        PicLoader.loadImage(context, itemData.getImg_url(), imageView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
