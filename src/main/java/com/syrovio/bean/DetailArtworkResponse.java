/*
 * Holds one page of a user's artworks: data carries the arts list and an end flag. A paging caller
 * appends each page's arts and stops asking once end is true.
 */
package com.syrovio.bean;

import com.syrovio.entity.ArtsEntityV1_1;
import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artworks of a user's home page.
 */
public class DetailArtworkResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ArtsEntityV1_1> arts;
        /**
         * Defaults to false on a fresh object, so an unset flag reads as more pages remaining.
         */
        private boolean end;

        public List<ArtsEntityV1_1> getArts() {
            return arts;
        }

        public void setArts(List<ArtsEntityV1_1> arts) {
            this.arts = arts;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }
    }
}
