/*
 * Result type with only the code and message it inherits.
 */
package com.syrovio.network;

public class BaseResult extends BaseResponse {
}
