package com.syrovio.activity.emabout;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The chat with one user. The caller puts a Bundle under "conversation" holding chatType (1, a
 * single chat) and userId; the title is the user's cached name, else the id.
 */
public class MyChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // A missing conversation bundle makes the next line throw, so callers must always supply
        // it.
        Bundle conversation = getIntent().getBundleExtra("conversation");
        String userId = conversation.getString("userId");
        // Any chatType other than 1 opens a CHATROOM conversation, including a missing key, for
        // which getInt returns 0.
        Conversation.ConversationType type = conversation.getInt("chatType") == 1
                ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.CHATROOM;
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        setTitleText(userInfo != null ? userInfo.getName() : userId);
        findViewById(R.id.back).setOnClickListener(this);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(type.getName())
                    .appendQueryParameter("targetId", userId).build());
            getSupportFragmentManager().beginTransaction().add(R.id.fr_conversation, fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
