package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.R;
import com.syrovio.account.UserPrefs;
import com.syrovio.fragment.CustomListFragment;

import io.rong.imlib.model.Conversation;

public class MyNewsActivity extends BaseActivity {
    private CustomListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        ButterKnife.bind(this);
        setTitleText("消息");
        // A fragment restored under the tag is reused; otherwise a fresh one is created.
        listFragment = (CustomListFragment) getSupportFragmentManager().findFragmentByTag("messageFragment");
        if (listFragment == null) {
            listFragment = new CustomListFragment();
        }
        // When logged out the fragment is shown without a URI. A restored fragment gets it again.
        if (UserPrefs.isLoggedIn()) {
            // The query parameter named after the PRIVATE type is set to "false", so private
            // chats are listed one by one rather than grouped.
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    // 单聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .build();
            Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};
            listFragment.setUri(uri);
        }
        // Adds the fragment under the tag messageFragment unless it is already added.
        if (!listFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFragment, "messageFragment").show(listFragment).commit();
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyNewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * The binder is not kept, so this click binding is never explicitly unbound.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
