/*
 * Asks the input method service, reached through the view's context, to hide the soft keyboard for
 * the window the view is attached to.
 */
package com.talnevo.shoppingguide.util.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class SoftKeyboardUtil {

    /** Hides the keyboard shown for view's window; flags as for hideSoftInputFromWindow. */
    public static void closeKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if the service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }
}
