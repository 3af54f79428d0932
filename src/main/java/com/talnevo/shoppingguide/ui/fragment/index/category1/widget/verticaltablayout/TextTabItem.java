/*
 * One tab of VerticalTabLayout: a full-size, centred TextView whose background and text colour
 * follow the checked flag.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A vertical tab showing its title centred; the checked tab has its own colours.
 */
public class TextTabItem extends VerticalTabItem {

    private final TextView titleView;
    private boolean checked;

    public TextTabItem(Context context, TabData.Tab tab) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // A null tab gives an empty title instead of failing.
        titleView.setText(tab == null ? "" : tab.getTitle());
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        // Runs setChecked once so a new tab starts with the unchecked colours applied.
        setChecked(false);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Checked gives a white background with red text; unchecked gives a light grey background
        // with dark grey text.
        setBackgroundColor(checked ? Color.WHITE : Color.rgb(0xf2, 0xf2, 0xf2));
        titleView.setTextColor(checked ? Color.RED : Color.DKGRAY);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips through setChecked so the colours always match the flag.
        setChecked(!checked);
    }
}
