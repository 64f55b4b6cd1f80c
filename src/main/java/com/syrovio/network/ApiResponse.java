/*
 * Response type that adds nothing to the inherited code and message fields.
 */
package com.syrovio.network;

public class ApiResponse extends BaseResponse {
}
