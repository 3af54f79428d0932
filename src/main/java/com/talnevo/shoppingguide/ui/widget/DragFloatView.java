/*
 * A FrameLayout that moves itself under a dragged finger while letting plain taps through.
 * onInterceptTouchEvent watches each gesture and takes it from the children once the finger
 * travels past the touch slop; onTouchEvent then moves the frame by raw screen deltas, kept inside
 * the parent. Raw coordinates are used because the view itself moves, so its local coordinates
 * would shift with every step.
 */
package com.talnevo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating frame the user can drag with a finger, kept inside its parent; a tap without
 * movement still clicks it (or the child under the finger).
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    /**
     * Raw screen positions: down marks where the gesture began, for the slop test, and last marks
     * the previous move, for deltas.
     */
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && movedBeyondSlop(ev)) {
            dragging = true;
        }
        // Children keep the gesture until dragging becomes true; from then on the frame receives
        // the rest of it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || movedBeyondSlop(ev)) {
                    dragging = true;
                    // Moves by the change since the last event: raw x going from 300 to 312 moves
                    // the frame 12 px right, within the clamp.
                    moveBy(ev.getRawX() - lastX, ev.getRawY() - lastY);
                    lastX = ev.getRawX();
                    lastY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A release with no drag counts as a click on the frame itself; this path runs
                    // only when no child took the down event.
                    performClick();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Always true, so move and up events keep arriving after the down event.
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downX = lastX = ev.getRawX();
        downY = lastY = ev.getRawY();
        dragging = false;
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Keeps x between 0 and the parent width minus this view's width: in a parent 1080 wide, a
        // frame 200 wide stays between 0 and 880, and it sits at 0 if it is wider than the parent.
        setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
        setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
    }
}
