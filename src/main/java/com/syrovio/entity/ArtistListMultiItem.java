/*
 * Wraps one payload with an int layout type for a multi-type list adapter. Both are fixed at
 * construction, since the class has no setters.
 */
package com.syrovio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the artist list: one artist or the recommended ones. getItemType picks the layout; callers cast the payload by it.
 */
public class ArtistListMultiItem implements MultiItemEntity {
    private int itemType;
    private Object t;

    public ArtistListMultiItem(int itemType, Object t) {
        this.itemType = itemType;
        this.t = t;
    }

    public Object getT() {
        return t;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
