package com.talnevo.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list and the total count of matching goods.
 */
public class GoodsPage {
    private int total;
    private int page;
    private int page_size;
    private List<GoodsBean> list;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
