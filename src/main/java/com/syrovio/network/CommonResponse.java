/*
 * Response class with no fields beyond the inherited code and message.
 */
package com.syrovio.network;

public class CommonResponse extends BaseResponse {
}
