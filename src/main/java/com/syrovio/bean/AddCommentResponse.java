package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to adding a comment.
 */
public class AddCommentResponse extends BaseResponse {
}
