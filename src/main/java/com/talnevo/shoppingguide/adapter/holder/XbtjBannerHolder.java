/*
 * Page holder for a ConvenientBanner whose items are plain strings. createView inflates a layout
 * and keeps its ImageView, and UpdateUI passes the string itself to PicLoader as the image address
 * and forwards taps to the listener. XbtjHeaderVH below builds one of these for each page and
 * gives each one a listener that does nothing.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.util.picload.PicLoader;

/**
 * 小编推荐 banner holder
 */

public class XbtjBannerHolder implements Holder<String> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public View createView(Context context) {
        //  初始化Holder
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String itemData) {
        //  数据绑定到 Holder 上
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        PicLoader.loadImage(context, itemData, imageView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
