/*
 * Opens a Rong IM chat screen from the URI in the launching intent, reading targetId, title and
 * the conversation type, which is the last path segment. Before the chat fragment is added, it
 * checks the IM connection. After a push, or when disconnected, it connects with the token saved
 * in preferences while showing a progress dialog, and it opens the conversation whatever the
 * outcome. Back presses go to the fragment first, then either finish or, for push launches, start
 * MainActivity.
 */
package com.syrovio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syrovio.utils.PreferenceManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends AppCompatActivity {

    private String targetId;
    private String title;
    private TextView titleView;
    private ProgressDialog progressDialog;
    /**
     * Set for push launches. Back then starts MainActivity instead of finishing, and the flag is
     * cleared.
     */
    private boolean fromPush = false;
    private Conversation.ConversationType conversationType;

    /**
     * Null until openConversation runs, so back presses before that do nothing.
     */
    ConversationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Intent intent = getIntent();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        titleView = (TextView) this.findViewById(R.id.titleName);
        targetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        Log.e("TAG", "title:" + title);
        progressDialog = new ProgressDialog(this);
        // The last path segment is upper-cased to match the enum name, so a segment "private"
        // becomes PRIVATE. A segment that names no constant makes valueOf throw.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        resolveTitle(targetId);
        handleIntent(intent);
    }

    private void openConversation(Conversation.ConversationType type, String targetId) {
        fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();

        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fr_conversation, fragment);
        // commitAllowingStateLoss lets the add go through even when a connect callback arrives
        // after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    private void handleIntent(Intent intent) {

        if (intent == null || intent.getData() == null) {
            return;
        }
        // A rong URI with isFromPush=true always reconnects. With any other isFromPush value it
        // reconnects only when disconnected. Without that parameter, or for another scheme, a
        // disconnected client reconnects after 300 ms. When already connected, the conversation
        // opens at once.
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null) {

            //push
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                fromPush = true;
                connectWithStoredToken();
            } else {
                if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    connectWithStoredToken();
                } else {
                    openConversation(conversationType, targetId);
                }
            }
        } else {
            if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectWithStoredToken();
                    }
                }, 300);
            } else {
                openConversation(conversationType, targetId);
            }
        }
    }

    private void connectWithStoredToken() {
        // The token saved earlier in preferences is passed to connectRong as stored.
        String rongToken = PreferenceManager.getInstance(getApplicationContext()).getRongToken();
        connectRong(rongToken);
    }

    private void connectRong(String token) {
        // Every outcome, including a rejected token or an error, dismisses the dialog and opens
        // the conversation.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                openConversation(conversationType, targetId);
            }

            @Override
            public void onSuccess(Object o) {
                // The success value is cast to String and passed on as the user id.
                onConnected((String) o);
            }

            public void onConnected(String userid) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                openConversation(conversationType, targetId);
            }

            @Override
            public void onError(final RongIMClient.ErrorCode errorCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                openConversation(conversationType, targetId);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; the method returns false for every key and never calls the
        // superclass.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            handleBack();
        }
        return false;
    }

    private void handleBack() {
        // Acts only when the fragment exists and reports that it did not handle back itself.
        if (fragment != null && !fragment.onBackPressed()) {
            if (fromPush) {
                fromPush = false;
                // A push launch opens MainActivity without finishing this activity.
                startActivity(new Intent(ConversationActivity.this, MainActivity.class));
            } else {
                finish();
            }
        }
    }

    private void resolveTitle(String id) {
        // An empty title falls back to the id. The literal text "null" means looking up the cached
        // Rong user name for the id, and the title stays unset if none is cached. Any other title
        // is shown as is. Example: title "null" with id "42" shows the name cached for "42".
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("null")) {
                if (!TextUtils.isEmpty(id)) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                    if (userInfo != null) {
                        setTitleText(userInfo.getName());
                    }
                }
            } else {
                setTitleText(title);
            }
        } else {
            setTitleText(id);
        }
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

}
