/*
 * Gives every item the same inset on all four sides, half of the requested space, so two
 * neighbours end up a full space apart.
 */
package com.talnevo.shoppingguide.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a list or grid: half the space on every side of each item, so grid
 * columns line up. type names the list decorated (10001..10015); the rule is the same for all.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        // Converts dp to pixels and halves the result, rounded: 10 dp at density 3 gives 15 px.
        this.half = Math.round(spaceDp * context.getResources().getDisplayMetrics().density / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
