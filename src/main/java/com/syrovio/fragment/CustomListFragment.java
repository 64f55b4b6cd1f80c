package com.syrovio.fragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The chat conversation list of MyNewsActivity; its rong://…/conversationlist uri (setUri) names
 * the conversation types shown.
 */
public class CustomListFragment extends ConversationListFragment {
}
