/*
 * Builds list sections for the imported library: a header row carries a title and an isMore flag,
 * while a data row wraps one Sift and leaves isMore at its default of false.
 */
package com.syrovio.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 分组实体，数据本身是Sift
 *
 */

public class MySection extends SectionEntity<Sift> {
    public MySection(Sift sift) {
        super(sift);
    }
    private boolean isMore;

    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
