/*
 * Adapts a list of CategoryLevel1 to the TabAdapter that VerticalTabLayout reads: the count and
 * each tab's title come from the list in order, so tab i shows category i.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.talnevo.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel1;
import com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.TabAdapter;
import com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.TabData;

import java.util.List;

/**
 * Supplies the level-1 category tabs of the super category page: one titled tab per category.
 */
public class CategoryLevel1Adapter implements TabAdapter {

    /**
     * The list is held by reference, not copied, so changes to it show only after the layout
     * rebuilds its tabs.
     */
    private final List<CategoryLevel1> categories;

    public CategoryLevel1Adapter(FragmentActivity activity, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabData.Tab getTab(int position) {
        return new TabData.Tab(categories.get(position).getTitle());
    }

    @Override
    public int getItemHeight(int position) {
        // Returning 0 makes VerticalTabLayout.setTabAdapter use its own setTabHeight value for
        // every tab.
        return 0;
    }

    @Override
    public TabData.Badge getBadge(int position) {
        // No tab carries a badge.
        return null;
    }

    @Override
    public int getSectionIndex(int position) {
        // Each tab is its own section, so the section index equals the position.
        return position;
    }
}
