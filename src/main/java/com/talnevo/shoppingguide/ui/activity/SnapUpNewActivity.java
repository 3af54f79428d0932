package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The snap-up list screen. Its empty, header and footer views are kept in static fields, so a
 * fragment's {@code new SnapUpNewActivity().getX()} reaches the running screen's views.
 */
public class SnapUpNewActivity extends AppCompatActivity {
    /** Intent extra: the category id. */
    public static final String EXTRA_CID = "cid";

    private static RelativeLayout topEmptyLayout;
    private static LinearLayout headerLayout;
    private static LinearLayout footerLayout;
    private static TextView emptyText;
    private static TextView footerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        topEmptyLayout = new RelativeLayout(this);
        topEmptyLayout.setVisibility(View.GONE);
        emptyText = new TextView(this);
        topEmptyLayout.addView(emptyText);
        headerLayout = new LinearLayout(this);
        footerLayout = new LinearLayout(this);
        footerText = new TextView(this);
        footerLayout.addView(footerText);
        root.addView(topEmptyLayout);
        root.addView(headerLayout);
        root.addView(footerLayout);
        setContentView(root);
    }

    public RelativeLayout getTopEmptyLayout() {
        return topEmptyLayout;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public TextView getEmptyText() {
        return emptyText;
    }

    public TextView getFooterText() {
        return footerText;
    }
}
