package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * A reply read for its code and message.
 */
public class BaseBean extends BaseResponse {
}
