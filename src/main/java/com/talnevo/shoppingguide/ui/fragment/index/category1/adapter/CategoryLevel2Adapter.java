/*
 * Binds the rows of one grid page to three row layouts chosen by item_type and sends each tap to
 * CategoryLevel2Fragment.jump. getItemViewType returns the raw item_type, onCreateViewHolder maps
 * it to a layout, and RowVH looks up title and picture views that a layout may lack. The list is
 * the same one that CategoryLevel2Fragment's span lookup reads.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.talnevo.shoppingguide.ui.fragment.index.category1.CategoryLevel2Fragment;
import com.talnevo.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * The rows of one super-category grid page: header (item_type 4), banner (2) and sub-category
 * cells (1); a tap opens what the row's jump names.
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<CategoryLevel2Adapter.RowVH> {

    private final List<CategoryLevel2> rows;

    public CategoryLevel2Adapter(List<CategoryLevel2> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getItem_type();
    }

    @Override
    public RowVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 4 takes the header layout and 2 the banner. Every other value, 1 included, takes
        // the cell layout, so an unknown type still renders as a cell.
        int layout = viewType == 4 ? R.layout.item_category_level2_header
                : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_cell;
        return new RowVH(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowVH holder, int position) {
        final CategoryLevel2 row = rows.get(position);
        // The null checks let one binder serve all three layouts: a layout without the title or
        // picture id simply skips that part.
        if (holder.title != null) {
            holder.title.setText(row.getTitle());
        }
        if (holder.pic != null) {
            PicLoader.loadImage(holder.itemView.getContext(), row.getPic(), holder.pic);
        }
        // A new listener is set on every bind, so a recycled view jumps for its current row, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryLevel2Fragment.jump(v.getContext(), row.getJump_type(), row.getJump_value());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowVH extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView pic;

        RowVH(View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout lacks the id, and the binder's
            // null checks rely on that.
            title = (TextView) itemView.findViewById(R.id.tv_category_level2_title);
            pic = (ImageView) itemView.findViewById(R.id.img_category_level2_pic);
        }
    }
}
