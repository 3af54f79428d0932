/*
 * Drives a FragmentStatePagerAdapter from two parallel lists that it holds by reference and does
 * not copy. setData swaps both lists and tells the pager to redraw. The page count follows the
 * fragments list, and each page's title is looked up at the same position in titles.
 */
package com.talnevo.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager adapter of every pager of fragments: one page per fragment, titled by the matching
 * entry of the titles list.
 */
public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is shorter than fragments, the extra pages get an empty title instead of
        // throwing.
        return position < titles.size() ? titles.get(position) : "";
    }
}
