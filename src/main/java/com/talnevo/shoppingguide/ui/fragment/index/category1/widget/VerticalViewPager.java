/*
 * Turns ViewPager's horizontal paging into vertical paging without changing its scrolling logic.
 * Touch events reach the base class with x and y swapped, so a vertical swipe reads as a
 * horizontal one. The page transformer then cancels each page's horizontal offset and applies it
 * vertically.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages vertically: touches have x and y swapped, and a page transformer moves
 * each page from its horizontal slot to the matching vertical one.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, (page, position) -> {
            // position is the page's offset in page widths. Multiplying -position by the width
            // undoes the horizontal layout shift, and position times the height moves the page
            // down instead, so position 1 sits one full height below.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
            // Pages a full page or more away are hidden.
            page.setAlpha(position <= -1 || position >= 1 ? 0 : 1);
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis into the other's range. On a 400x800 view, y 400 becomes x 200 and x
        // 100 becomes y 200.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, because the intercepted event
        // may still go on to child views.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
