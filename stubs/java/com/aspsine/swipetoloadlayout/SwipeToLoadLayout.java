// Stand-in for the SwipeToLoadLayout library, written for this project from its callers.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container: the support SwipeRefreshLayout does the work; this adds the
 * library's listener type and refresh switch. Its single child is the scrolling target.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports each pull-to-refresh gesture to {@code listener}. */
    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /** Enables or disables pulling to refresh. */
    public void setRefreshEnabled(boolean enabled) {
        // The whole SwipeRefreshLayout is disabled here; the library's refresh switch only stops
        // refresh, as load-more is separate.
        setEnabled(enabled);
    }
}
