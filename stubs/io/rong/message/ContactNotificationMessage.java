// Stand-in for RongCloud's ContactNotificationMessage: a contact notice, which the app does not
// open as a conversation. The stand-in never receives one.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ContactNotificationMessage extends MessageContent {
}
