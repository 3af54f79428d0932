/*
 * Scales dp by the display density and adds 0.5 before truncating, which rounds positive results:
 * 3 dp at density 1.5 gives 4.5, so 5 px.
 */
package com.talnevo.shoppingguide.util.display;

import android.content.Context;

/**
 * Converts dp to pixels for a context's display.
 */
public class DensityUtil {

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
