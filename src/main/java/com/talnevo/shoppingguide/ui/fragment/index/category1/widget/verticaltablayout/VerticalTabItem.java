/*
 * Abstract base for a tab item view, a FrameLayout that subclasses must also make Checkable by
 * implementing its methods.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItem extends FrameLayout implements Checkable {


    public VerticalTabItem(Context context) {
        super(context);

    }


}
