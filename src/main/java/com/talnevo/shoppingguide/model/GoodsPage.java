/*
 * One goods/list payload; the search page compares its listed count with total to decide whether
 * to ask for more pages.
 */
package com.talnevo.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list and the total count of matching goods.
 */
public class GoodsPage {
    private int total;
    private List<GoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
