/*
 * Fills the whole content view with a DtkSearchFragment created with "search".
 */
package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talnevo.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * The goods search screen, opened with the hot word in the "intent_search_data_from" extra (or
 * none); DtkSearchFragment fills it and reads that extra through getIntent.
 */
public class GoodsSearchProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is added only on a fresh start, since the fragment manager restores it on recreation
        // and a second add would stack a copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DtkSearchFragment.newInstance("search")).commit();
        }
    }
}
