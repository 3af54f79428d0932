/*
 * Hosts a DiscountListFragment in frame_discount_content, built from the intent's int cid (0 when
 * absent) and its banner string, falling back to the discount_banner resource when that extra is
 * missing. The notice, status and tip views are found in onCreate and handed out through getters,
 * so these return null before onCreate has run.
 */
package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.fragment.DiscountListFragment;

/**
 * The discount list screen: DiscountListFragment for the intent's category id and banner text (a
 * default text without one), which shows its list's state in this screen's notice, status and tip
 * views.
 */
public class DiscountActivity extends AppCompatActivity {
    /** Intent extras: the category id and the banner text. */
    public static final String EXTRA_CID = "cid";
    public static final String EXTRA_BANNER = "cBanner";

    private RelativeLayout noticeLayout;
    private LinearLayout statusLayout;
    private LinearLayout tipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        noticeLayout = (RelativeLayout) findViewById(R.id.relative_discount_notice);
        statusLayout = (LinearLayout) findViewById(R.id.linear_discount_status);
        tipLayout = (LinearLayout) findViewById(R.id.linear_discount_tip);
        // A missing extra gives null here, which is why the banner falls back to the resource
        // below.
        String banner = getIntent().getStringExtra(EXTRA_BANNER);
        // On recreation the fragment manager restores the fragment already added, so it is added
        // only on a fresh start; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_discount_content,
                    DiscountListFragment.newInstance(getIntent().getIntExtra(EXTRA_CID, 0),
                            banner != null ? banner : getString(R.string.discount_banner))).commit();
        }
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
