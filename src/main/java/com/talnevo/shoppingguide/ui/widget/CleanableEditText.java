/*
 * An EditText that keeps a right-hand clear icon in step with its text and consumes touches on
 * that icon.
 */
package com.talnevo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * The search keyword box: while it holds text it shows a clear icon at its right end, and a tap
 * on that icon empties the box.
 */
public class CleanableEditText extends EditText {

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs on every text change, setText("") included, so the icon appears with the first
        // character and disappears when the box is emptied. It also sets the left, top and bottom
        // drawables to none.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, text.length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. The hit zone runs from the width minus the total right
        // padding to the edge, which covers the icon and its padding.
        if (getCompoundDrawables()[2] != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Down and move events inside the zone are consumed too, so touching the icon does not
            // move the cursor; only the up event clears the text.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
