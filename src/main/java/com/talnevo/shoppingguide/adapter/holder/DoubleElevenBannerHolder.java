/*
 * Builds the page views of a ConvenientBanner carousel for CommonDoubleElevenBean items.
 * createView inflates a layout and keeps its ImageView. UpdateUI then loads the bean's image
 * address into that view through PicLoader and forwards taps, with the page position, to the
 * listener set through setListener. createView has to come first, since UpdateUI uses the view it
 * stores.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.CommonDoubleElevenBean;
import com.talnevo.shoppingguide.util.picload.PicLoader;

/**
 * 双十一 轮播Holder
 */

public class DoubleElevenBannerHolder implements Holder<CommonDoubleElevenBean> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public View createView(Context context) {
        //  初始化Holder
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_double_eleven, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_double_eleven_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, CommonDoubleElevenBean itemData) {
        // The position is captured on each bind, and rebinding the same view swaps in a new click
        // listener, so a tap always carries the latest position.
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
