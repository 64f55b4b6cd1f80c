/*
 * Tags one list row with a kind code and a typed payload; the imported multi-type adapter library
 * reads getItemType to choose each row's layout.
 */
package com.syrovio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultiItem<T> implements MultiItemEntity {
    /**
     * The thirteen kind codes run from 0 to 12 with no gaps or repeats; a new kind needs its own
     * unused value, such as 13, or two layouts would collide.
     */
    public static final int ITEM_BANNER = 0;
    public static final int ITEM_ARTNEWS = 1;
    public static final int ITEM_TODAYHOT_HEADER = 2;
    public static final int ITEM_ARTIST = 3;
    public static final int ITEM_OILPAINTING = 4;
    public static final int ITEM_CHPAINTING = 5;
    public static final int ITEM_CHOICENESS_GRID = 6;
    public static final int ITEM_CALLIGRAPHY = 7;

    public static final int ITEM_RECOMMEND_HEADER = 8;
    public static final int ITEM_RECOMMEND = 9;
    public static final int ITEM_END = 10;
    public static final int ITEM_SIFT = 11;
    public static final int ITEM_CLASS_HEADER = 12;


    private int itemType;

    private T t;

    public HomeMultiItem(int itemType, T t) {
        this.itemType = itemType;
        this.t = t;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
