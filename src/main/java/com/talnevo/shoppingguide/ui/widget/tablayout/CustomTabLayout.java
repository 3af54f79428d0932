/*
 * Fills an inner horizontal LinearLayout with one TextView per TabIndicator and keeps it in step
 * with a ViewPager in both directions. A tap calls setCurrentItem, and the pager's page-selected
 * callback calls select, which restyles every tab and centres the chosen one. setViewPager must be
 * called before anything is styled; setTabTextSize only restyles once a pager is bound.
 */
package com.talnevo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A horizontally scrolling strip of text tabs bound to a ViewPager: tapping a tab shows its page,
 * and the current page's tab is highlighted and scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    /**
     * Kept in a field so the same instance can be removed when another pager is bound.
     */
    private final ViewPager.OnPageChangeListener pageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            };
    private ViewPager pager;
    private float selectedSp = 15;
    private float normalSp = 14;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per indicator; call after the pager has its adapter. */
    public void setViewPager(ViewPager viewPager, List<TabIndicator> tabs) {
        if (pager != null) {
            // Detaches from the previous pager so it no longer drives these tabs.
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        strip.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            int position = i;
            // Captures this tab's index; the pager is read from the field when the tab is tapped.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageListener);
        // Styles the tabs for the page already showing, since no page-selected callback fires for
        // it.
        select(pager.getCurrentItem());
    }

    /** Text sizes, in sp, of the selected tab and of the others. */
    public void setTabTextSize(float selectedSp, float normalSp) {
        this.selectedSp = selectedSp;
        this.normalSp = normalSp;
        if (pager != null) {
            select(pager.getCurrentItem());
        }
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? Color.RED : Color.DKGRAY);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSp : normalSp);
            if (selected) {
                // Centres the tab: with a 360 px wide view and a tab at left 400 px that is 80 px
                // wide, it scrolls to 400 - 140 = 260.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }
}
