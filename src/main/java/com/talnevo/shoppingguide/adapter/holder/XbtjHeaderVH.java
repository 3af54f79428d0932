/*
 * Header row of a RecyclerView list that shows a ConvenientBanner. The constructor binds
 * ButterKnife, finds the banner and keeps the activity's application context. bindImages takes a
 * list of image addresses and sets looping and the page indicator based on the list size. It then
 * hands the list to the banner with a creator that builds an XbtjBannerHolder for each page.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app519951.R;

import java.util.List;

/**
 * 小编推荐列表 HeaderViewHolder
 */

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    /**
     * Holds the list from the last bindImages call. The same list object is the one handed to the
     * banner.
     */
    private List<String> imageUrls;

    /**
     * This header's own banner, which bindImages fills.
     */
    public ConvenientBanner banner;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * 添加 Banner 图片数据
     *
     * @param imgUrls 图片地址列表
     */
    public void bindImages(List<String> imgUrls) {
        this.imageUrls = imgUrls;
        // imgUrls must not be null, since size() is called on it, and an empty list leaves the
        // banner untouched. With 3 addresses, looping is on and a centered indicator uses two
        // drawables. With 1 address, looping is off and no indicator is set here.
        if (this.imageUrls.size() > 0) {
            //  是否启用轮播 模式
            if (this.imageUrls.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return newXbtjHolder();
                        }

                        public XbtjBannerHolder newXbtjHolder() {
                            XbtjBannerHolder xbtjBannerHolder = new XbtjBannerHolder();
                            // The listener given to every page has an empty body, so tapping a
                            // banner image does nothing.
                            xbtjBannerHolder.setListener(new XbtjBannerHolder.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                }
                            });
                            return xbtjBannerHolder;
                        }
                    }
                    , this.imageUrls);
        }
    }
}
