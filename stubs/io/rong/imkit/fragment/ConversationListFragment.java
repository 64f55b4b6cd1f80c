// Stand-in for RongCloud IMKit's ConversationListFragment: a plain list of the conversations kept
// in memory whose types the rong://…/conversationlist uri names, most recent first, each with its
// latest text; a tap opens the conversation through its rong:// uri.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<String> adapter;
    private final List<Conversation> shown = new ArrayList<>();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = shown.get(position);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + getActivity().getApplicationInfo().packageName)
                    .buildUpon().appendPath("conversation").appendPath(conversation.getConversationType().getName())
                    .appendQueryParameter("targetId", conversation.getTargetId())
                    .appendQueryParameter("title", title(conversation)).build()));
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown.clear();
        adapter.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            // Any value shows the type here; in IMKit the value (true or false) says whether that
            // type's conversations are folded into one entry.
            if (uri != null && uri.getQueryParameter(conversation.getConversationType().getName()) != null) {
                shown.add(conversation);
                // A latest message that is not text shows blank here; IMKit's list shows a summary
                // for it.
                String text = conversation.getLatestMessage() instanceof TextMessage
                        ? ((TextMessage) conversation.getLatestMessage()).getContent() : "";
                adapter.add(title(conversation) + "\n" + text);
            }
        }
    }

    private String title(Conversation conversation) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user != null ? user.getName() : conversation.getTargetId();
    }
}
