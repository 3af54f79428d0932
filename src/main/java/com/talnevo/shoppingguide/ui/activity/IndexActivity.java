package com.talnevo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher screen that hosts the index tabs.
 */
public class IndexActivity extends AppCompatActivity {

    /** Set when the app was opened by a push naming a classify page the today tab should open. */
    public static boolean isPushJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
