/*
 * Scales a dp length by the system display density and rounds it: 10 dp at density 2.75 gives
 * 27.5, so 28 px.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category.util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display metrics.
 */
public class DimenUtil {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
