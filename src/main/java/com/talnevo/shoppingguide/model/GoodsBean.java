/*
 * Read-only goods record filled by Gson from goods/list. GoodsListAdapter shows its pic, title,
 * price, coupon and sales, and the field names must match the JSON keys.
 */
package com.talnevo.shoppingguide.model;

/**
 * One goods item of every goods list.
 */
public class GoodsBean {
    private long id;
    private String title;
    private String pic;
    private double price;
    private int coupon;
    private int sales;
    private String date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public String getDate() {
        return date;
    }
}
