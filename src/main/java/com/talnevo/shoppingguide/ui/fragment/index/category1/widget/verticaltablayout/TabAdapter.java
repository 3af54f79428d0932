/*
 * Per-position source of tab data, badge, item height and section index, plus the item count.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

public interface TabAdapter {

    int getCount();

    TabData.Tab getTab(int position);

    int getItemHeight(int position);

    TabData.Badge getBadge(int position);

    int getSectionIndex(int position);

}
