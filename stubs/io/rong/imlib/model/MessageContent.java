// Stand-in for RongCloud's MessageContent: the base of the message kinds.
package io.rong.imlib.model;

/**
 * Empty here; RongCloud's is Parcelable with abstract encode().
 */
public abstract class MessageContent {
}
