/*
 * Builds one grid page from a serialized CategoryLevel2Base and routes row taps to other screens.
 * newInstance stores the base in the arguments bundle under "category_level2_base", and
 * inflateContentView reads it back, so a fragment made any other way has no arguments to read. The
 * same rows list is shared by the span lookup and the CategoryLevel2Adapter, so both index the
 * same positions. jump is static and is called by the adapter with each row's jump type and value.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.ui.activity.DiscountActivity;
import com.talnevo.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.talnevo.shoppingguide.ui.activity.NineNieActivity;
import com.talnevo.shoppingguide.ui.activity.SnapUpNewActivity;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.talnevo.shoppingguide.ui.fragment.index.category1.adapter.CategoryLevel2Adapter;
import com.talnevo.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One page of the super category tab: the rows of a level-1 category in a 3-column grid, header
 * and banner rows the full width.
 */
public class CategoryLevel2Fragment extends BaseFragment {

    /**
     * The base travels only in the arguments bundle, which Android restores when it recreates the
     * fragment; putSerializable needs the base and everything it holds to be Serializable.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        args.putSerializable("category_level2_base", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is filled only by newInstance; the list read here is handed to both the
        // span lookup and the adapter.
        final List<CategoryLevel2> rows = ((CategoryLevel2Base) getArguments()
                .getSerializable("category_level2_base")).getCategoryLevel2();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only item_type 1 cells take one of the 3 spans, and headers (4), banners (2) or
                // any other type fill a whole row. For example, types 4,1,1,1,1 lay out as a
                // header line, then three cells, then one cell on a new line.
                return rows.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new CategoryLevel2Adapter(rows));
        // The RecyclerView built in code is the whole page, with no layout file; it is stored in
        // rootView, and isPrepared is set only after the view is ready.
        rootView = recyclerView;
        isPrepared = true;
    }

    /**
     * Opens what a row's jump names: 1 a keyword search, 2 the 9.9 list of a tag, 3 the discount
     * list and 4 the snap-up list of a category id.
     */
    public static void jump(Context context, int jumpType, String jumpValue) {
        // Each case builds its own Intent; only a recognised type reaches startActivity below.
        Intent intent;
        switch (jumpType) {
            case 1:
                // The search screen takes a Goods_Search_Hot_New, so the keyword is wrapped with
                // the same string as both name and describe.
                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setName(jumpValue);
                keyword.setDescribe(jumpValue);
                intent = new Intent(context, GoodsSearchProActivity.class)
                        .putExtra("intent_search_data_from", keyword);
                break;
            case 2:
                intent = new Intent(context, NineNieActivity.class)
                        .putExtra(NineNieActivity.EXTRA_CATEGORY_TAG, jumpValue);
                break;
            case 3:
                intent = new Intent(context, DiscountActivity.class)
                        .putExtra(DiscountActivity.EXTRA_CID, Integer.parseInt(jumpValue));
                break;
            case 4:
                intent = new Intent(context, SnapUpNewActivity.class)
                        .putExtra(SnapUpNewActivity.EXTRA_CID, Integer.parseInt(jumpValue));
                break;
            // Any other type, 0 included, returns without starting anything.
            default:
                return;
        }
        context.startActivity(intent);
    }
}
