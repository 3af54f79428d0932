/*
 * Shows a goods list in a RecyclerView where each view type is the row's own layout id, so the
 * position alone picks an optional header at 0, then the goods, then an optional footer last.
 * Callers set the header, banners, footer and sort listener first, then push goods through
 * setGoods, which replaces or appends and redraws everything. onCreateViewHolder inflates the type
 * directly as a layout and picks the holder class from it, while onBindViewHolder dispatches on
 * the holder class. When attached to a grid, a span lookup makes every row except goods full
 * width.
 */
package com.talnevo.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.talnevo.shoppingguide.adapter.holder.XbtjFooterVH;
import com.talnevo.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.talnevo.shoppingguide.model.GoodsBean;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of every goods list: one item_goods per goods, optionally headed by
 * TodayCategoryListHeader2VH (sort bar) or XbtjHeaderVH (banner) and ended by XbtjFooterVH. The
 * header and footer span all columns of a grid.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * The adapter owns this list and changes it in place; getGoods returns this same list, so
     * callers see later loads.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    /** Layouts of the header and footer holders; 0: none. */
    private int header, footer;
    /**
     * Kept by reference as given to setHeader and handed to XbtjHeaderVH on every bind.
     */
    private List<String> banners;
    private GoodsListOrderByView.OnOrderChangeListener orderListener;

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Heads the list with the holder of this layout: item_today_category_header2 or
     * item_xbtj_header, whose banner shows {@code banners}.
     */
    public void setHeader(int layout, List<String> banners) {
        header = layout;
        this.banners = banners;
    }

    /** Ends the list with the holder of this layout (item_xbtj_footer). */
    public void setFooter(int layout) {
        footer = layout;
    }

    /** Told when the header's sort bar changes order. */
    public void setOrderListener(GoodsListOrderByView.OnOrderChangeListener listener) {
        orderListener = listener;
    }

    /**
     * With append false the list is cleared first, so a page 1 replaces what was shown; with true,
     * pages pile up. Either way the whole list is redrawn, not only the added range.
     */
    public void setGoods(List<GoodsBean> list, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getHeaderCount() {
        return header == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: header set, 20 goods and footer set gives 1 + 20 + 1 = 22 rows.
        return getHeaderCount() + goods.size() + (footer == 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // A header layout of 0 is never returned here, because getHeaderCount is then 0 and this
        // branch is skipped.
        if (position < getHeaderCount()) {
            return header;
        }
        // Past the header, the next goods.size() positions are goods and the one after is the
        // footer; with a header and 3 goods, position 4 gives 4 - 1 = 3, not below 3, so it is the
        // footer.
        return position - getHeaderCount() < goods.size() ? R.layout.item_goods : footer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is always a layout id and can be inflated as is; any type not matched below
        // becomes a GoodsVH.
        View view = LayoutInflater.from(activity).inflate(viewType, parent, false);
        if (viewType == R.layout.item_today_category_header2) {
            return new TodayCategoryListHeader2VH(view, activity);
        } else if (viewType == R.layout.item_xbtj_header) {
            return new XbtjHeaderVH(view, activity);
        } else if (viewType == R.layout.item_xbtj_footer) {
            return new XbtjFooterVH(view, activity);
        }
        return new GoodsVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // GoodsVH is the fallback of this dispatch, and its position is shifted back by the header
        // count to index goods.
        if (holder instanceof TodayCategoryListHeader2VH) {
            TodayCategoryListHeader2VH orderHolder = (TodayCategoryListHeader2VH) holder;
            orderHolder.showOrderView();
            // The listener is handed over on every bind, so one set after the header row was
            // created still reaches the sort bar.
            orderHolder.goodsListOrderByView.setOnOrderChangeListener(orderListener);
        } else if (holder instanceof XbtjHeaderVH) {
            ((XbtjHeaderVH) holder).bindImages(banners);
        } else if (holder instanceof XbtjFooterVH) {
            ((XbtjFooterVH) holder).bindClickListener();
        } else {
            ((GoodsVH) holder).bind(goods.get(position - getHeaderCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only a grid gets a span lookup; other layout managers are left untouched.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods take one column each, while header and footer take the whole row, e.g.
                    // both spans of a 2-column grid.
                    return getItemViewType(position) == R.layout.item_goods ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    private class GoodsVH extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView title, price, line;

        GoodsVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_goods_pic);
            title = (TextView) itemView.findViewById(R.id.item_goods_title);
            price = (TextView) itemView.findViewById(R.id.item_goods_price);
            line = (TextView) itemView.findViewById(R.id.item_goods_line);
        }

        void bind(GoodsBean bean) {
            // Price and the coupon/sales line are formatted through the goods_price and goods_line
            // string resources, which decide their wording.
            PicLoader.loadImage(activity, bean.getPic(), pic);
            title.setText(bean.getTitle());
            price.setText(activity.getString(R.string.goods_price, bean.getPrice()));
            line.setText(activity.getString(R.string.goods_line, bean.getCoupon(), bean.getSales()));
        }
    }
}
