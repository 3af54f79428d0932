/*
 * Runs IndexActivity against the local server from TestServer and selects each tab named in
 * R.array.index_tab_name. For each tab it waits two seconds of real time while the main looper
 * runs, prints the visible texts and saves a PNG of the whole window. Native graphics mode makes
 * the drawn pixels real, and the 360x640 dp qualifiers fix the screen size.
 */
package com.talnevo.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.activity.IndexActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (./start.sh, left out of the test run): IndexActivity against the server
 * stand-in, each tab shown in turn, its texts printed and its screen written to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws IOException {
        TestServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        String[] names = activity.getResources().getStringArray(R.array.index_tab_name);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int i = 0; i < names.length; i++) {
            activity.selectTab(i);
            long until = System.currentTimeMillis() + 2000;
            // The condition only checks the clock, so this always waits the full two seconds,
            // running posted and delayed work meanwhile.
            TestServer.await(() -> System.currentTimeMillis() > until);
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("== " + names[i] + " ==\n" + String.join(" | ", texts));
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            // Builds the file name from the tab name, lower-cased, with every run of other
            // characters turned into one underscore: a name such as Hot Sale! becomes
            // hot_sale_.png.
            String file = names[i].toLowerCase().replaceAll("[^a-z0-9]+", "_") + ".png";
            try (FileOutputStream out = new FileOutputStream(new File(screens, file))) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false for a view under any hidden ancestor, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
