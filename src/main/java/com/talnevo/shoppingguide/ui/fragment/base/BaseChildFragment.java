package com.talnevo.shoppingguide.ui.fragment.base;

/**
 * A page fragment hosted inside another fragment's pager.
 */
public abstract class BaseChildFragment extends BaseFragment {
}
