/*
 * Supplies the page views of a ConvenientBanner carousel for RushBuyBannerBean items. createView
 * inflates a layout, keeps its ImageView and saves the context. UpdateUI loads the bean's URL with
 * Glide using that saved context and applies a RoundedCornersTransform, then forwards taps to the
 * listener from setListener. createView must come first, since UpdateUI relies on both the view
 * and the context it stores.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.RushBuyBannerBean;
import com.talnevo.shoppingguide.util.picload.glide.RoundedCornersTransform;

/**
 * 限时抢购列表 banner holder
 */

public class RushBuyBannerHolder implements Holder<RushBuyBannerBean> {
    private View rootView;
    private ImageView imageView;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;

    @Override
    public View createView(Context context) {
        // The context is kept here because UpdateUI loads images with this stored context rather
        // than with its own context parameter.
        this.context = context;
        // 初始化Holder
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_discount, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_discount);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean itemData) {
        //  数据绑定到 Holder 上
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        // Glide decodes the URL as a bitmap and applies RoundedCornersTransform with the argument
        // 10 before setting the result into the image view. The request is tied to the context
        // saved in createView.
        Glide.with(this.context).load(itemData.getUrl())
                .asBitmap()
                .transform(new RoundedCornersTransform(this.context, 10))
                .into(imageView);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
