// Stand-in for RongCloud IMKit's ConversationFragment: a plain screen for the conversation its
// rong://…/conversation/<type>?targetId= uri names: the messages kept in memory, a text box and a
// send button; a message sent shows here and in the conversation list.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Locale;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<String> adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.length() > 0) {
                // Kept only in this process's memory here, unlike IMKit, which sends the message
                // through the RongCloud service.
                RongIMClient.getInstance().sendMessage(type(), uri.getQueryParameter("targetId"), TextMessage.obtain(text));
                input.setText("");
                refresh();
            }
        });
        bar.addView(send);
        root.addView(bar);
        refresh();
        return root;
    }

    private Conversation.ConversationType type() {
        return Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    private void refresh() {
        adapter.clear();
        for (MessageContent message : RongIMClient.getInstance().getHistoryMessages(type(), uri.getQueryParameter("targetId"))) {
            // Only text messages are listed here, unlike IMKit's fragment, which also shows
            // images, voice and other message kinds.
            if (message instanceof TextMessage) adapter.add(((TextMessage) message).getContent());
        }
    }

    /** Back is not consumed here, so the screen leaves. */
    public boolean onBackPressed() {
        return false;
    }
}
