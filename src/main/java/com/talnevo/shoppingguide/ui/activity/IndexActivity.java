/*
 * Builds six tab fragments, adds all of them hidden to frame_index_content in one transaction,
 * builds a matching row of equal-width text tabs, and then shows tab 0. Switching tabs hides the
 * shown fragment and shows the chosen one, so every tab keeps its fragment and state. Each tab
 * view carries its index in its tag for the click handler. A pushed cid in the intent is stored in
 * PushClassifyPrefs and flagged in the static isPushJump. The back key is first offered to the
 * shown tab's static check.
 */
package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.cache.prefs.PushClassifyPrefs;
import com.talnevo.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talnevo.shoppingguide.ui.fragment.index.category1.IndexCategoryPro1Fg;
import com.talnevo.shoppingguide.ui.fragment.index.ddq.IndexDdqNewFragment;

/**
 * The launcher screen: a tab bar over the six index tabs, one shown at a time.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /** Intent extra: the cid of a pushed classify page that the today tab opens. */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /** Set when the app was opened by a push naming a classify page the today tab should open. */
    public static boolean isPushJump;

    /**
     * The order is the tab order: it matches the index_tab_name entries and the index stored in
     * each tab's tag. Index 3 is the category tab and 4 the editor-say tab.
     */
    private Fragment[] tabs;
    private LinearLayout tabBar;
    /**
     * -1 until the first selectTab, so that call has no earlier fragment to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Absent extra gives null, and then nothing is stored and isPushJump keeps its old value.
        String pushCid = getIntent().getStringExtra(EXTRA_PUSH_CID);
        if (pushCid != null) {
            PushClassifyPrefs.setPushCid(getApplicationContext(), pushCid);
            isPushJump = true;
        }
        tabs = new Fragment[]{IndexTodayNewsFragment.newInstance("today"), IndexNineNineFragment.newInstance("nine"),
                IndexDdqNewFragment.newInstance("ddq"), IndexCategoryPro1Fg.newInstance(),
                new IndexEditorSayFragment(), IndexPersonalFragment.newInstance("personal")};
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tabs);
        // The array needs at least six entries; with fewer, names[i] throws
        // ArrayIndexOutOfBoundsException.
        String[] names = getResources().getStringArray(R.array.index_tab_name);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            transaction.add(R.id.frame_index_content, tabs[i]).hide(tabs[i]);
            TextView tab = new TextView(this);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0, height -1 (match parent) and weight 1 give each of the six tabs one sixth
            // of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        // commitNow adds the fragments synchronously, so they already exist when selectTab(0)
        // shows the first one.
        transaction.commitNow();
        selectTab(0);
    }

    /** Shows tab i and hides the one shown before. */
    public void selectTab(int i) {
        // Reselecting the shown tab runs no transaction and changes no colors.
        if (i == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        transaction.show(tabs[i]).commitNow();
        current = i;
        // Recolors every label, accent for i and color_text for the rest; selectTab(2) from tab 0
        // hides tabs[0], shows tabs[2] and colors only the third label with the accent.
        for (int t = 0; t < tabBar.getChildCount(); t++) {
            ((TextView) tabBar.getChildAt(t)).setTextColor(getResources().getColor(
                    t == i ? R.color.color_accent : R.color.color_text));
        }
    }

    public int getCurrentTab() {
        return current;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer index boxed in onCreate.
        selectTab((Integer) v.getTag());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The shown tab keeps the back key when it has something to close (the today popup);
        // otherwise back leaves the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!tabKeepsKey(keyCode, event)) {
                finish();
            }
            // Back is consumed in both branches, so the default back handling never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean tabKeepsKey(int keyCode, KeyEvent event) {
        // Tabs 3 and 4 never keep the key, so back from them always finishes. The checks are
        // static methods on the fragment classes, not calls on the tab instances.
        switch (current) {
            case 0:
                return IndexTodayNewsFragment.onBackKeyPressed(keyCode, event);
            case 1:
                return IndexNineNineFragment.isNotBackKey(keyCode, event);
            case 2:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case 5:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }
}
