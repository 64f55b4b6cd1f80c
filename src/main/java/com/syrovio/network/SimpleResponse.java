/*
 * Minimal response type: only the code and message from its parent.
 */
package com.syrovio.network;

public class SimpleResponse extends BaseResponse {
}
