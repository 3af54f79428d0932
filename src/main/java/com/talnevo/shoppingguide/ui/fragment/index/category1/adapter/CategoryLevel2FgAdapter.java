/*
 * Feeds a FragmentStatePagerAdapter one CategoryLevel2Fragment per CategoryLevel2Base, in list
 * order. Pages are created on demand by getItem, and setData swaps the list and asks the pager to
 * refresh.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talnevo.shoppingguide.ui.fragment.index.category1.CategoryLevel2Fragment;
import com.talnevo.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The vertical pager's adapter on the super category page: one page per level-1 category.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categories;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> categories) {
        super(fm);
        this.categories = categories;
    }

    /**
     * Swaps the held list and calls notifyDataSetChanged, so the pager reads getCount again.
     */
    public void setData(List<CategoryLevel2Base> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a fresh fragment from the base at that position; the state pager may
        // destroy and recreate pages, so this can run more than once for one position.
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
