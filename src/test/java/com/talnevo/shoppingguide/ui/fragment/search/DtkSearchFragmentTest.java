/*
 * Robolectric tests that open GoodsSearchProActivity, optionally with a Goods_Search_Hot_New under
 * "intent_search_data_from", and drive the DtkSearchFragment it puts in android.R.id.content. The
 * hot and category tag rows come from TestServer; a search fills the results list and hides the
 * history. History outlives one activity: a second search page sees words recorded by another once
 * it resumes, and a clear is seen by pages opened later. firstResult() reads results through the
 * list adapter and gives null until one is set.
 */
package com.talnevo.shoppingguide.ui.fragment.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.talnevo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search page as GoodsSearchProActivity shows it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DtkSearchFragmentTest {

    private static ActivityController<GoodsSearchProActivity> open(String word) {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class);
        if (word != null) {
            Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
            hot.setName(word);
            intent.putExtra("intent_search_data_from", hot);
        }
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup();
    }

    private static DtkSearchFragment page(ActivityController<GoodsSearchProActivity> controller) {
        return (DtkSearchFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static List<String> tags(TagFlowLayout layout) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            words.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private static Object firstResult(DtkSearchFragment page) {
        // Null until the first search sets an adapter, so awaits on it stay false instead of
        // throwing.
        return page.getRelativeWordList().getAdapter() == null ? null : page.getRelativeWordList().getAdapter().getItem(0);
    }

    @Test
    public void searchesTheKeywordItWasOpenedWithAndATappedTag() {
        DtkSearchFragment page = page(open("Sweater"));
        // The opening word is in the box but is not searched yet; the right icon below runs the
        // search.
        assertEquals("Sweater", page.getKeyword());
        TestServer.await(() -> page.getHotTagLayout().getChildCount() > 0);
        assertEquals(Arrays.asList("Sweater", "Chocolate", "Earphones", "Towel"), tags(page.getHotTagLayout()));
        assertEquals(Arrays.asList("Women", "Men", "Beauty", "Food", "Home", "Digital"), tags(page.getCategoryTagLayout()));

        page.getRightIconLayout().performClick();
        TestServer.await(() -> firstResult(page) != null);
        assertEquals("Soft Knit Sweater", firstResult(page));
        assertEquals(View.VISIBLE, page.getRelativeWordLayout().getVisibility());
        assertEquals(View.GONE, page.searchHistoryScrollview.getVisibility());

        // Tapping a hot tag puts its word in the box, searches it and adds it to the history,
        // newest first: Towel ahead of Sweater.
        page.getHotTagLayout().getChildAt(3).performClick();
        TestServer.await(() -> "Daily Bath Towel".equals(firstResult(page)));
        assertEquals("Towel", page.getKeyword());
        assertEquals(Arrays.asList("Towel", "Sweater"), tags(page.getHistoryTagLayout()));
    }

    @Test
    public void theClearIconEmptiesTheBoxAndBringsTheTagsBack() {
        DtkSearchFragment page = page(open("Sweater"));
        TestServer.await(() -> page.getHotTagLayout().getChildCount() > 0);
        page.getRightIconLayout().performClick();
        TestServer.await(() -> firstResult(page) != null);

        CleanableEditText box = page.getSearchEditText();
        // A tap near the right edge lands on the clear icon, which needs both the down and the up
        // events.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.getWidth() - 2, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getWidth() - 2, 5, 0));
        assertEquals("", page.getKeyword());
        assertEquals(View.VISIBLE, page.searchHistoryScrollview.getVisibility());
        assertEquals(View.GONE, page.getRelativeWordLayout().getVisibility());
        // Only the word searched through the right icon is in the history; clearing the box
        // records nothing.
        assertEquals(Arrays.asList("Sweater"), tags(page.getHistoryTagLayout()));

        page.getHotTagLayout().getChildAt(3).performClick();
        TestServer.await(() -> "Daily Bath Towel".equals(firstResult(page)));
        assertEquals(View.VISIBLE, page.getRelativeWordLayout().getVisibility());
    }

    @Test
    public void listsEveryMatchOnScrollingToTheEnd() {
        DtkSearchFragment page = page(open("Men")); // Men and Women: 20 goods
        page.getRightIconLayout().performClick();
        ListView list = page.getRelativeWordList();
        TestServer.await(() -> list.getCount() > 0);
        assertEquals(10, list.getCount());
        // Selecting the last of the 10 rows reaches the end of the list and loads the second page,
        // for 20 in all.
        list.setSelection(9);
        TestServer.await(() -> list.getCount() == 20);
    }

    @Test
    public void historyKeepsWordsNewestFirstOnceAndIgnoresEmptyAndBlankOnes() {
        ActivityController<GoodsSearchProActivity> first = open(null);
        DtkSearchFragment page = page(first);
        assertEquals("", page.getKeyword());
        // With an empty box the right icon searches nothing, and a blank word is likewise not
        // recorded and shows no results.
        page.getRightIconLayout().performClick();
        page.doSearch("   ");
        assertEquals(View.GONE, page.getHistoryListLayout().getVisibility());
        assertEquals(View.GONE, page.getRelativeWordLayout().getVisibility());

        page.doSearch("Towel");
        page.doSearch("Sweater");
        // The word is trimmed before it is stored, so " Towel " matches Towel: it moves to the
        // front and is not added twice.
        page.doSearch(" Towel ");
        assertEquals(Arrays.asList("Towel", "Sweater"), tags(page.getHistoryTagLayout()));

        // Another search page records a word; this one shows it once it is shown again.
        page(open(null)).doSearch("Chocolate");
        // Pausing and resuming makes the first page read the history again and pick up
        // "Chocolate".
        first.pause().resume();
        assertEquals(Arrays.asList("Chocolate", "Towel", "Sweater"), tags(page.getHistoryTagLayout()));

        page.getHistoryClearLayout().performClick();
        assertEquals(View.GONE, page.getHistoryListLayout().getVisibility());
        // A page opened after the clear shows no history, so clearing removes the stored words,
        // not only the tags on screen.
        assertEquals(0, page(open(null)).getHistoryTagLayout().getChildCount());
    }

    @Test
    public void hidesTheHotAndCategoryRowsWhenTheServerFails() {
        String url = TestServer.start();
        // Requests to this path fail while the server stays up; the finally block restores the
        // property for later tests in the same process.
        System.setProperty("shoppingguide.api", url + "none/");
        try {
            DtkSearchFragment page = page(Robolectric.buildActivity(GoodsSearchProActivity.class).setup());
            TestServer.await(() -> page.getHotListLayout().getVisibility() == View.GONE);
            assertEquals(View.GONE, page.getCategoryListLayout().getVisibility());
        } finally {
            System.setProperty("shoppingguide.api", url);
        }
    }
}
