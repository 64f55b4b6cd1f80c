/*
 * Pairs a layout type with an untyped payload for a multi-type list adapter; both are fixed by the
 * constructor and have no setters.
 */
package com.syrovio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a topic's detail page. getItemType picks the layout; callers cast the payload by it.
 */
public class TopicDetailMultiItem implements MultiItemEntity {
    private int itemType;
    /**
     * Typed Object, so the caller's cast must match the itemType it was built with; a mismatched
     * cast fails only at run time with a ClassCastException.
     */
    private Object t;

    public TopicDetailMultiItem(int itemType, Object t) {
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
