// Stand-in for the ConvenientBanner library, written for this project from its callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

/**
 * Banner pager: one page per data item, each made by a {@link Holder}. With loop on (set before
 * the pages), a copy of the last page stands before the first and a copy of the first after the
 * last; settled on a copy, the banner moves to the page copied, so it pages round and takes every
 * sideways swipe itself. Once an indicator is set, one dot per page is drawn at its bottom, placed
 * as the align says, the selected one on the current page. It never turns by itself.
 */
public class ConvenientBanner<T> extends ViewPager {

    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    /**
     * Loop is off until set here, while the library's ConvenientBanner starts with loop on unless
     * told otherwise.
     */
    private boolean canLoop;
    private PageIndicatorAlign indicatorAlign;
    private Drawable[] indicators;

    private final OnPageChangeListener wrapAround = new SimpleOnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            int last = getAdapter().getCount() - 1;
            if (canLoop && state == SCROLL_STATE_IDLE && (getCurrentItem() == 0 || getCurrentItem() == last)) {
                setCurrentItem(getCurrentItem() == 0 ? last - 1 : 1, false);
            }
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        addOnPageChangeListener(wrapAround);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(wrapAround);
    }

    /**
     * Only the flag is stored, so a change after setPages leaves the pages and their count as they
     * were. The library's ConvenientBanner passes the new value to its pager and adapter at once.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        indicatorAlign = align;
        return this;
    }

    /** {@code drawableIds}: the dot of a page not shown, then the dot of the page shown. */
    public ConvenientBanner setPageIndicator(int[] drawableIds) {
        indicators = new Drawable[]{ContextCompat.getDrawable(getContext(), drawableIds[0]),
                ContextCompat.getDrawable(getContext(), drawableIds[1])};
        return this;
    }

    /** Shows one page per item of {@code datas}, each built by a holder from {@code creator}. */
    public ConvenientBanner setPages(final CBViewHolderCreator creator, final List<T> datas) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return canLoop ? datas.size() + 2 : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                int item = canLoop ? (position + datas.size() - 1) % datas.size() : position;
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), item, datas.get(item));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (canLoop) {
            setCurrentItem(1, false);
        }
        return this;
    }

    /** The dots, left to right over the bottom of the page shown. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicators == null || getAdapter() == null) {
            return;
        }
        int count = canLoop ? getAdapter().getCount() - 2 : getAdapter().getCount();
        int current = canLoop ? (getCurrentItem() + count - 1) % count : getCurrentItem();
        // a plain dot's width: also the space between dots and the margin at the side
        int gap = indicators[0].getIntrinsicWidth();
        int width = (count - 1) * 2 * gap + indicators[1].getIntrinsicWidth();
        int x = indicatorAlign == PageIndicatorAlign.ALIGN_PARENT_LEFT ? gap
                : indicatorAlign == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? getWidth() - gap - width
                : (getWidth() - width) / 2;
        x += getScrollX();
        int bottom = getHeight() - gap / 2;
        for (int i = 0; i < count; i++) {
            Drawable dot = indicators[i == current ? 1 : 0];
            dot.setBounds(x, bottom - dot.getIntrinsicHeight(), x + dot.getIntrinsicWidth(), bottom);
            dot.draw(canvas);
            x += dot.getIntrinsicWidth() + gap;
        }
    }
}
