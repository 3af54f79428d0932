package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The discount list screen. Its notice, status and tip views are kept in static fields, so a
 * fragment's {@code new DiscountActivity().getX()} reaches the running screen's views.
 */
public class DiscountActivity extends AppCompatActivity {
    /** Intent extras: the category id and the banner text. */
    public static final String EXTRA_CID = "cid";
    public static final String EXTRA_BANNER = "cBanner";

    private static RelativeLayout noticeLayout;
    private static LinearLayout statusLayout;
    private static LinearLayout tipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        noticeLayout = new RelativeLayout(this);
        statusLayout = new LinearLayout(this);
        statusLayout.setVisibility(View.GONE);
        tipLayout = new LinearLayout(this);
        tipLayout.setVisibility(View.GONE);
        root.addView(noticeLayout);
        root.addView(statusLayout);
        root.addView(tipLayout);
        setContentView(root);
    }

    public RelativeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public LinearLayout getStatusLayout() {
        return statusLayout;
    }

    public LinearLayout getTipLayout() {
        return tipLayout;
    }
}
