/*
 * Adds one checked value to BaseResponse; getChecked returns an empty string rather than null, so
 * an absent value matches no flag.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * 机构名称重复校验
 */

public class CheckOrganNmeResponse extends BaseResponse {

    private String checked;

    public String getChecked() {
        return checked == null ? "" : checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

}
