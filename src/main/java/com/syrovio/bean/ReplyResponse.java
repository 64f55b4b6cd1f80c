package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to answering a comment.
 */
public class ReplyResponse extends BaseResponse {
}
