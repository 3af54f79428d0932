/*
 * Provides the page views of a ConvenientBanner carousel for HalfFareNewBannerBean items.
 * createView inflates a layout and keeps its ImageView. UpdateUI loads the bean's URL into that
 * view through PicLoader and routes taps, with the bound position, to the listener given by
 * setListener. UpdateUI depends on the image view that createView finds, so createView must be
 * called first.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.HalfFareNewBannerBean;
import com.talnevo.shoppingguide.util.picload.PicLoader;

/**
 * 半价列表 banner holder
 */

public class HalfFareBannerHolder implements Holder<HalfFareNewBannerBean> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;

    @Override
    public View createView(Context context) {
        this.context = context;
        // Inflating with a null parent means the layout's root view gets no layout parameters from
        // a container at this point.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_half_fare, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_half_fare);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, HalfFareNewBannerBean itemData) {
        // The listener field is looked up when the view is tapped, not when it is bound. Because
        // each bind replaces the click listener, the reported position is the latest one.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        PicLoader.loadImage(context, itemData.getUrl(), imageView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
