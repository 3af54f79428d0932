/*
 * Shows title strings in a horizontal RecyclerView whose inner adapter reads the outer view's
 * titles and selected fields directly. setSelected and a tap both rebind every item so that only
 * the selected position is painted red, then scroll it into view; a tap also tells the listener.
 * setTitles copies the given list, so later changes to the caller's list are not seen.
 */
package com.talnevo.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of titles (the ddq time slots); the selected one is highlighted, and tapping
 * a title selects it and reports its position.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /** Told when the user taps a title. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final List<String> titles = new ArrayList<>();
    /**
     * Not checked against titles; a value outside 0..size-1 simply leaves every title grey.
     */
    private int selected;
    private OnItemSelectedListener listener;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new TitleAdapter());
    }

    public void setTitles(List<String> list) {
        titles.clear();
        // A null list throws NullPointerException from addAll after the old titles are already
        // cleared.
        titles.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds all items, because the previously selected title must turn grey as well.
        getAdapter().notifyDataSetChanged();
        if (position >= 0 && position < titles.size()) {
            smoothScrollToPosition(position);
        }
    }

    public int getSelected() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    private class TitleAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 12 dp of side padding converted to pixels, e.g. 36 px at density 3.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            tv.setPadding(pad, 0, pad, 0);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(titles.get(position));
            tv.setTextColor(position == selected ? Color.RED : Color.DKGRAY);
            tv.setOnClickListener(v -> {
                // Reads the position at tap time, since the bound position may have shifted;
                // NO_POSITION means the item is no longer in the adapter.
                int p = holder.getAdapterPosition();
                if (p == NO_POSITION) {
                    return;
                }
                setSelected(p);
                if (listener != null) {
                    listener.onItemSelected(p);
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
