/*
 * Turns a downward drag at the top of the scroll view into growth of the header, by half a pixel
 * per pixel of finger travel, and animates it back to its rest height when the finger lifts.
 * setHeaderLayoutParams must run first; until it finds a header with a positive height, touches go
 * straight to ScrollView. header, headerHeight and startY are shared between the touch handler and
 * the spring-back animation.
 */
package com.talnevo.shoppingguide.ui.widget.pullzoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the first child of its first child) grows when the user pulls down
 * at the top, and springs back on release.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private View header;
    private int headerHeight;
    /**
     * -1 marks that no pull has started; it is set on the first move seen at the top.
     */
    private float startY = -1;

    public PullToZoomScrollViewEx(Context context) {
        super(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the header the size of these params and remembers its height as the rest height. */
    public void setHeaderLayoutParams(ViewGroup.LayoutParams params) {
        View content = getChildAt(0);
        // Leaves header unset when there is no child group or it is empty, so zooming stays off.
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
            return;
        }
        header = ((ViewGroup) content).getChildAt(0);
        ViewGroup.LayoutParams own = header.getLayoutParams();
        if (own == null) {
            own = params;
        }
        own.width = params.width;
        own.height = params.height;
        header.setLayoutParams(own);
        headerHeight = params.height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null || headerHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
            if (startY < 0) {
                startY = ev.getY();
            }
            // Half the finger travel: a 100 px drag down from startY grows the header by 50 px.
            int pull = (int) ((ev.getY() - startY) / 2);
            if (pull > 0) {
                setHeaderHeight(headerHeight + pull);
                return true;
            }
            // Dragging back up past startY restores the rest height and lets ScrollView handle the
            // move.
            setHeaderHeight(headerHeight);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startY = -1;
            // Springs back over 200 ms only when the header is taller than its rest height.
            int current = header.getLayoutParams().height;
            if (current > headerHeight) {
                ValueAnimator back = ValueAnimator.ofInt(current, headerHeight).setDuration(200);
                back.addUpdateListener(a -> setHeaderHeight((Integer) a.getAnimatedValue()));
                back.start();
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // Skips setLayoutParams, and the layout pass it requests, when the height is unchanged.
        if (params.height != height) {
            params.height = height;
            header.setLayoutParams(params);
        }
    }
}
