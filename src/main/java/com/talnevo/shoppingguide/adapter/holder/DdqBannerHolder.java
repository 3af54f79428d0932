/*
 * Supplies one page view for a ConvenientBanner carousel. createView inflates a layout and keeps
 * its ImageView, and UpdateUI loads a RushBuyBannerBean's URL into that view through PicLoader and
 * sends taps to the listener given by setListener. createView must run before UpdateUI, because
 * UpdateUI works on the image view that createView stores.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.RushBuyBannerBean;
import com.talnevo.shoppingguide.util.picload.PicLoader;

/**
 * Ddq 列表 banner holder
 */

public class DdqBannerHolder implements Holder<RushBuyBannerBean> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public View createView(Context context) {
//        初始化Holder
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_ddq_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean itemData) {
//        数据绑定到 Holder 上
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
