// Stand-in for the SwipeToLoadLayout library, written for this project from its callers.
package com.aspsine.swipetoloadlayout;

/**
 * Called when the user pulls a {@link SwipeToLoadLayout} down to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
