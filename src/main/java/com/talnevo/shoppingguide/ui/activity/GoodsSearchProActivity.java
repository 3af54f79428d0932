package com.talnevo.shoppingguide.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The goods search screen, opened with the hot word in the "intent_search_data_from" extra.
 */
public class GoodsSearchProActivity extends AppCompatActivity {
}
