/*
 * Message response that carries just the inherited code and message fields.
 */
package com.syrovio.network;

public class MessageResponse extends BaseResponse {
}
