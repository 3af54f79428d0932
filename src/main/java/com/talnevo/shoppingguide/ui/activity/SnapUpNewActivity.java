/*
 * Adds a SnapUpListFragment for the intent's int cid (0 when absent) to frame_snap_up_content. The
 * top-empty, header and footer layouts and the empty and footer texts are found in onCreate and
 * handed out through getters named like SnapUpListView's, which return null before onCreate has
 * run.
 */
package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.fragment.SnapUpListFragment;

/**
 * The snap-up list screen: SnapUpListFragment for the intent's category id, which shows its list's
 * state in this screen's empty, header and footer views.
 */
public class SnapUpNewActivity extends AppCompatActivity {
    /** Intent extra: the category id. */
    public static final String EXTRA_CID = "cid";

    private RelativeLayout topEmptyLayout;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private TextView emptyText;
    private TextView footerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        topEmptyLayout = (RelativeLayout) findViewById(R.id.relative_snap_up_top_empty);
        emptyText = (TextView) findViewById(R.id.tv_snap_up_empty);
        headerLayout = (LinearLayout) findViewById(R.id.linear_snap_up_header);
        footerLayout = (LinearLayout) findViewById(R.id.linear_snap_up_footer);
        footerText = (TextView) findViewById(R.id.tv_snap_up_footer);
        // On recreation the fragment manager restores the fragment already added, so it is added
        // only on a fresh start; adding it again would put a second list in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_snap_up_content,
                    SnapUpListFragment.newInstance(getIntent().getIntExtra(EXTRA_CID, 0))).commit();
        }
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
