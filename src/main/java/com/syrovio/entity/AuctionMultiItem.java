/*
 * Tags one list row with one of three kind constants and an untyped payload; the imported adapter
 * library reads getItemType to pick each row's layout.
 */
package com.syrovio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AuctionMultiItem implements MultiItemEntity {
    public static final int ITEM_SESSION = 0;
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_AUCTION = 2;

    private int itemType;

    private Object t;

    /**
     * The kind is fixed here and has no setter, and it is not checked against the constants; only
     * the payload can be replaced later.
     */
    public AuctionMultiItem(int itemType, Object t) {
        this.itemType = itemType;
        this.t = t;
    }

    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
