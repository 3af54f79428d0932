/*
 * Builds and manages a scrolling column of TextTabItem views from a TabAdapter. setTabAdapter
 * fills an inner vertical LinearLayout, checks tab 0 without telling listeners, and wires each
 * tab's click to setTabSelected. setTabSelected keeps the selected index and the checked state in
 * step, scrolls the chosen tab to the centre, then notifies every listener. setTabHeight affects
 * tabs only if called before setTabAdapter, since heights are fixed when the tabs are built.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling column of checkable tabs built from a TabAdapter; one tab is selected
 * at a time and listeners hear of each selection.
 */
public class VerticalTabLayout extends ScrollView {

    /** Told when a tab is selected, or selected again. */
    public interface OnTabChangeListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }

    private final LinearLayout container;
    private final List<OnTabChangeListener> listeners = new ArrayList<>();
    private int tabHeight = LayoutParams.WRAP_CONTENT;
    /**
     * Index of the checked tab, or -1 when there are no tabs.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Height of each tab whose adapter height is not positive. */
    public void setTabHeight(int px) {
        tabHeight = px;
    }

    /** Rebuilds the tabs, one per adapter position; the first one is checked. */
    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        // Reset before rebuilding so an index from the old tabs never points into the new ones.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            VerticalTabItem item = new TextTabItem(getContext(), adapter.getTab(i));
            // A positive adapter height wins; otherwise tabHeight is used, WRAP_CONTENT by
            // default. CategoryLevel1Adapter returns 0, so each of its tabs takes tabHeight.
            int height = adapter.getItemHeight(i) > 0 ? adapter.getItemHeight(i) : tabHeight;
            // Copied to a local that never changes, so each click lambda keeps its own index.
            int position = i;
            item.setOnClickListener(v -> setTabSelected(position));
            container.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        if (container.getChildCount() > 0) {
            // The first tab is checked directly, not through setTabSelected, so no listener hears
            // of it and no scroll happens.
            getTabAt(0).setChecked(true);
            selected = 0;
        }
    }

    public VerticalTabItem getTabAt(int position) {
        return (VerticalTabItem) container.getChildAt(position);
    }

    public void addOnTabChangeListener(OnTabChangeListener listener) {
        listeners.add(listener);
    }

    /** Checks the tab at position, scrolls it into view and tells the listeners. */
    public void setTabSelected(int position) {
        // Out-of-range positions are ignored without notifying, including every position when
        // there are no tabs.
        if (position < 0 || position >= container.getChildCount()) {
            return;
        }
        VerticalTabItem tab = getTabAt(position);
        boolean reselected = position == selected;
        if (!reselected) {
            // Guards the old index, which is -1 before any selection.
            if (selected >= 0 && selected < container.getChildCount()) {
                getTabAt(selected).setChecked(false);
            }
            tab.setChecked(true);
            selected = position;
            // Aims to put the tab's centre at the view's centre. A tab at top 500 and 100 high, in
            // a view 600 high, gives 500 - 250 = 250.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
        // Iterates over a copy so a listener may add listeners during its callback without a
        // ConcurrentModificationException.
        for (OnTabChangeListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                // Tapping the tab that is already selected only reports reselection; the checked
                // state and scroll stay as they are.
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
