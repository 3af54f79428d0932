/*
 * Reads the category tag from the intent, titles the screen with it, and builds a two-page
 * ViewPager. The first page is CommonCategoryListFragment.newInstance(tag); the second is a
 * CategoryFragment that gets the tag in its arguments under the same key. Tab titles come from
 * nine_nie_tab_name, each formatted with the tag, and the same TabIndicator list drives the
 * CustomTabLayout. The error, header and footer views live in static fields read through static
 * getters, so they are null before any onCreate and afterwards hold the views of the instance
 * created last.
 */
package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talnevo.shoppingguide.ui.fragment.CategoryFragment;
import com.talnevo.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.talnevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The goods list screen of a category tag: two pages, the tag's goods under a sort bar
 * (CommonCategoryListFragment) and all its goods (CategoryFragment). Its header, error root (with
 * its title and subtitle) and footer are kept in static fields, where the pages read them.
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
        setContentView(R.layout.activity_nine_nie);
        // The static views are assigned before the pager and its pages are built.
        errorRootLayout = (RelativeLayout) findViewById(R.id.relative_nine_nie_error);
        footerLayout = (LinearLayout) findViewById(R.id.linear_nine_nie_footer);
        errorTitleView = (TextView) findViewById(R.id.tv_nine_nie_error_title);
        errorSubtitleView = (TextView) findViewById(R.id.tv_nine_nie_error_subtitle);
        headerLayout = (LinearLayout) findViewById(R.id.linear_nine_nie_header);

        // A missing extra gives null, and that null still reaches the screen title, the tab titles
        // and both pages.
        String tag = getIntent().getStringExtra(EXTRA_CATEGORY_TAG);
        ((TextView) findViewById(R.id.tv_nine_nie_title)).setText(getString(R.string.nine_nie_title, tag));
        Bundle args = new Bundle();
        // Stored under the same key as the intent extra.
        args.putString(EXTRA_CATEGORY_TAG, tag);
        Fragment category = new CategoryFragment();
        category.setArguments(args);
        List<String> titles = new ArrayList<>();
        List<TabIndicator> tabs = new ArrayList<>();
        // Each entry is a format string with the tag as its argument; titles and tabs keep the
        // same order and count, one per page.
        for (String name : getResources().getStringArray(R.array.nine_nie_tab_name)) {
            TabIndicator tab = new TabIndicator();
            tab.setTitle(String.format(name, tag));
            titles.add(tab.getTitle());
            tabs.add(tab);
        }
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        // The fragment order must match the title order: the sort-bar list comes first and
        // CategoryFragment second.
        adapter.setData(titles, Arrays.asList(CommonCategoryListFragment.newInstance(tag), category));
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(adapter);
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(pager, tabs);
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
