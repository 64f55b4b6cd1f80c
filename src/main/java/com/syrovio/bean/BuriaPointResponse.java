package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to a click count.
 */
public class BuriaPointResponse extends BaseResponse {
}
