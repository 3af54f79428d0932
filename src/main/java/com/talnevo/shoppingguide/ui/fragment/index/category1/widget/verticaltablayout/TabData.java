/*
 * Two small value types that a TabAdapter returns for each tab: Tab holds only an unchangeable
 * title, and Badge carries no fields.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

/**
 * What a TabAdapter supplies for one vertical tab: its title and its badge.
 */
public class TabData {

    /** The tab's title. */
    public static class Tab {

        /**
         * Set once; TextTabItem reads it to label the tab.
         */
        private final String title;

        public Tab(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A number shown on a tab. */
    public static class Badge {
    }
}
