/*
 * Builds four equal-width text options in a horizontal row and keeps one selected key. Each
 * option's tag is its index as a string, which select compares against to colour the options and
 * then stores in order. A click calls select and then the listener, and getOrder reads the key at
 * any time.
 */
package com.talnevo.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar above a goods list: Default, Newest, Sales and Price (order keys "0" to "3");
 * tapping one selects it and reports its key.
 */
public class GoodsListOrderByView extends LinearLayout {

    /** Told the new order key when the user picks another sort. */
    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    private static final String[] NAMES = {"Default", "Newest", "Sales", "Price"};

    /**
     * Current order key, "0" until the user taps another option.
     */
    private String order = "0";
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView option = new TextView(context);
            option.setText(NAMES[i]);
            // The tag is the order key, so keys follow NAMES positions: "Price" is "3".
            option.setTag(String.valueOf(i));
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(v -> {
                select((String) v.getTag());
                // The listener hears even a repeat tap on the selected option; with no listener
                // set, only the colours change.
                if (listener != null) {
                    listener.onOrderChange(order);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the four options.
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the default "0" option after all the children exist; select finds no options
        // before they are added.
        select(order);
    }

    private void select(String key) {
        order = key;
        for (int i = 0; i < getChildCount(); i++) {
            TextView option = (TextView) getChildAt(i);
            // Compares with equals because the key and the tag are separate String objects.
            option.setTextColor(key.equals(option.getTag()) ? Color.RED : Color.DKGRAY);
        }
    }

    public void setOnOrderChangeListener(OnOrderChangeListener l) {
        listener = l;
    }

    public String getOrder() {
        return order;
    }
}
