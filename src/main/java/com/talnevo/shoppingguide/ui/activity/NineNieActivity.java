package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The 9.9 category list screen. Its error, header and footer views are kept in static fields,
 * where the hosted list fragments read them.
 */
public class NineNieActivity extends AppCompatActivity {
    /** Intent extra: the category tag whose goods this screen lists. */
    public static final String EXTRA_CATEGORY_TAG = "categoryTag";

    private static RelativeLayout errorRootLayout;
    private static LinearLayout footerLayout;
    private static TextView errorTitleView;
    private static TextView errorSubtitleView;
    private static LinearLayout headerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headerLayout = new LinearLayout(this);
        errorRootLayout = new RelativeLayout(this);
        errorRootLayout.setVisibility(View.GONE);
        errorTitleView = new TextView(this);
        errorTitleView.setId(View.generateViewId());
        errorRootLayout.addView(errorTitleView);
        errorSubtitleView = new TextView(this);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(-2, -2);
        below.addRule(RelativeLayout.BELOW, errorTitleView.getId());
        errorRootLayout.addView(errorSubtitleView, below);
        footerLayout = new LinearLayout(this);
        root.addView(headerLayout);
        root.addView(errorRootLayout);
        root.addView(footerLayout);
        setContentView(root);
    }

    public static RelativeLayout getErrorRootLayout() {
        return errorRootLayout;
    }

    public static LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public static TextView getErrorTitleView() {
        return errorTitleView;
    }

    public static TextView getErrorSubtitleView() {
        return errorSubtitleView;
    }

    public static LinearLayout getHeaderLayout() {
        return headerLayout;
    }
}
