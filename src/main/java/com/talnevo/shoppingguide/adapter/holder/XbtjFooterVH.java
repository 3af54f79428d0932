/*
 * Footer row for a RecyclerView list that holds a layout and a button. The constructor binds
 * ButterKnife, makes the row full width with content height, and finds both views. After
 * bindClickListener is called, a tap on the button calls YesterdayPresenter.loadYesterday.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.apresenter.YesterdayPresenter;

/**
 * 小编推荐列表刷新前一天数据
 */

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    /**
     * This footer's own views.
     */
    public LinearLayout yesterdayLayout;
    public Button yesterdayButton;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // This must follow the assignment above, because the application context is read from the
        // stored activity.
        context = this.activity.getApplicationContext();

        // 宽度铺满，高度自适应
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        yesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * Sets the listener on this footer's button. A tap calls the static
     * YesterdayPresenter.loadYesterday with no reference to this holder.
     */
    public void bindClickListener() {
        yesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesterdayPresenter.loadYesterday();
            }
        });
    }
}
