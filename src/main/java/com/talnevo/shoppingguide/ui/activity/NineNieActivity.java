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
 * (CommonCategoryListFragment) and all its goods (CategoryFragment). The floating counter and
 * to-top button the pages share are kept in static fields, under the names the pages read them
 * by: error root (the floating button), footer (the counter), error title/subtitle (current and
 * total) and header (to top).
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
        errorRootLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        footerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        errorTitleView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        errorSubtitleView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        headerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        String tag = getIntent().getStringExtra(EXTRA_CATEGORY_TAG);
        Bundle args = new Bundle();
        args.putString(EXTRA_CATEGORY_TAG, tag);
        Fragment category = new CategoryFragment();
        category.setArguments(args);
        List<String> titles = new ArrayList<>();
        List<TabIndicator> tabs = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.nine_nie_tab_name)) {
            TabIndicator tab = new TabIndicator();
            tab.setTitle(String.format(name, tag));
            titles.add(tab.getTitle());
            tabs.add(tab);
        }
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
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
