/*
 * Adds a list of ArtsEntityV1_1 and an end marker string to BaseResponse.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.List;

public class ArtistDetailArtsResponse extends BaseResponse{


    private String end;
    private List<ArtsEntityV1_1> arts;

    public List<ArtsEntityV1_1> getArts() {
        return arts;
    }

    public void setArts(List<ArtsEntityV1_1> arts) {
        this.arts = arts;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }


    /**
     * Returns true only when end is exactly "0". Null, "1" or any other text gives false, and
     * getEnd still returns the raw value, null included.
     */
    public boolean isEnd() {
        return "0".equals(end);
    }
}
