/*
 * Hosts the app's four-tab main screen and starts several network checks at launch. onCreate asks
 * the server for the current version, builds the four tab fragments, registers for EventBus
 * events, wires the tab buttons, reports the user online when logged in, and asks whether to offer
 * the coupon dialog. Radio buttons, selectPage, onNewIntent and EventBus events each set
 * currentPage and call switchFragment, which hides the fragment at lastPage and shows the one at
 * currentPage, adding it on first use. Each onResume resyncs the tab buttons, may request missing
 * runtime permissions, posts the unread chat count, and connects the Rong chat client if needed.
 */
package com.syrovio.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.account.UserPrefs;
import com.syrovio.api.model.BaseParams;
import com.syrovio.application.MainApplication;
import com.syrovio.bean.BuriaPointResponse;
import com.syrovio.bean.GetIsDialogResponse;
import com.syrovio.bean.GetRongTokenResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.dialog.GetImmediatelyDialog;
import com.syrovio.dialog.GetSuccessDialog;
import com.syrovio.entity.GetVersionResponse;
import com.syrovio.entity.HasMessageFromUser;
import com.syrovio.event.PhotoMarker;
import com.syrovio.event.StringPair;
import com.syrovio.fragment.ArtCircleFragment;
import com.syrovio.fragment.ArtFragment;
import com.syrovio.fragment.HomeFragment;
import com.syrovio.fragment.MineFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.service.UpdataService;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.popup.TopicPopupWindow;
import com.syrovio.view.widget.CustomDialog;
import com.syrovio.view.widget.UpdataDialog;
import com.baidu.mobstat.StatService;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Tab indices. They index fragments, fragmentTags and navButtons together, so all three arrays
     * must keep this order: home, art, circle, mine.
     */
    public static final int TAB_FIND = 0, TAB_MESSAGE = 1, TAB_CIRCLE = 2, TAB_USER = 3;
    /**
     * Extra key read in onNewIntent to pick the tab; an extras bundle without it selects TAB_FIND.
     */
    public static final String PAGE_SKIP_KEY = "pageSkip";
    /**
     * 48 hours: 1000*60*60*48 = 172,800,000, which still fits in an int, so the int product does
     * not overflow before it widens to long.
     */
    public static final long UPDATE_INTERVAL_MS = 1000 * 60 * 60 * 48;
    public static final String SHOPCART_PAGE = "shopcart";

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views can be used before that call.
     */
    @BindView(R.id.rb_nav_find)
    RadioButton rb_nav_find;
    @BindView(R.id.rb_nav_message)
    RadioButton rb_nav_message;
    @BindView(R.id.rb_nav_circle)
    RadioButton rb_nav_circle;
    @BindView(R.id.rb_nav_user)
    RadioButton rb_nav_user;
    @BindView(R.id.rg_normal)
    RadioGroup rg_normal;
    @BindView(R.id.iv_add_topic)
    ImageView iv_add_topic;

    /**
     * Tab switchFragment should show; set first, then switchFragment is called.
     */
    private int currentPage;
    private HomeFragment homeFragment;
    private ArtFragment artFragment;
    private ArtCircleFragment artCircleFragment;
    private MineFragment mineFragment;
    /**
     * Tab now shown; starts at 0, which matches the home fragment that initFragments adds.
     */
    private int lastPage;

    private PreferenceManager preferenceManager;
    /**
     * REQUEST_NONE tags the runtime permission request; REQUEST_UNKNOWN_SOURCES tags the
     * install-permission settings screen whose return starts the download.
     */
    private final static int REQUEST_NONE = 0, REQUEST_UNKNOWN_SOURCES = 1001;

    /**
     * Requested on each onResume while showPermissionAlert stays true.
     */
    protected String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String[] fragmentTags = {"homeFragment", "messageFragment", "artCircleFragment", "mineFragment"};
    /**
     * Replaced in initFragments by the four fragments in tab order.
     */
    private Fragment[] fragments = new Fragment[4];
    private List<RadioButton> navButtons = new ArrayList<>();
    private CustomDialog customDialog = null;
    /**
     * Cleared after the first result that has a denial, so later resumes of this instance stop
     * asking.
     */
    private boolean showPermissionAlert = true;//显示授权弹窗
    private String extra;
    private boolean flagY = false;
    private boolean flagZ = false;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        // Registering delivers any sticky StringPair at once, so it happens after initFragments has
        // created the fragments.
        checkVersion();
        initFragments();
        EventBus.getDefault().register(this);
        bindListeners();
        if (UserPrefs.isLoggedIn()) {
            reportOnline();
        }
        checkCouponDialog();
    }

    /**
     * Asks the server whether to offer coupons; runs at startup and again after each LoginEvent.
     */
    private void checkCouponDialog() {
        ApiClient.get(MainActivity.this, "Coupons/IsGetCoupons", new BaseParams(), false, GetIsDialogResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((GetIsDialogResponse) response);
            }

            @Override
            public void onError(Response response) {
                Log.e("tag", "onError: getIsShowDialog()");
            }

            public void handleResponse(GetIsDialogResponse response) {
                boolean isTimeOut = response.getData().isIsTimeOut();
                boolean isCoupons = response.getData().isIsCoupons();
                // The dialog appears only when both flags are false; if isTimeOut or isCoupons is
                // true, nothing is shown.
                if (!isTimeOut && !isCoupons) {
                    showGetImmediatelyDialog();
                }
            }
        });
    }

    /**
     * Kept in a field so the claim callback in claimElevenCoupons can dismiss it.
     */
    private GetImmediatelyDialog getImmediatelyDialog;
    private void showGetImmediatelyDialog() {
        getImmediatelyDialog = new GetImmediatelyDialog(this);
        getImmediatelyDialog.setGetClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A logged-out user is sent to login instead; the LoginEvent that follows reruns
                // checkCouponDialog, which can show a new dialog.
                if (UserPrefs.isLoggedIn()) {
                    claimElevenCoupons();
                } else {
                    getImmediatelyDialog.dismiss();
                    LoginActivity.start(v.getContext());
                }
            }
        });
        getImmediatelyDialog.show();
    }

    /**
     * Claims the coupons. On success the offer dialog closes and a success dialog opens; on error
     * nothing happens and the offer dialog stays up.
     */
    private void claimElevenCoupons() {
        ApiClient.get(MainActivity.this, "Coupons/GetElevenCoupons", new BaseParams(), false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseResponse) response);
            }

            @Override
            public void onError(Response response) {

            }

            public void handleResponse(BaseResponse response) {
                getImmediatelyDialog.dismiss();
                getImmediatelyDialog = null;
                GetSuccessDialog dialog = new GetSuccessDialog(MainActivity.this);
                dialog.show();
            }
        });
    }

    /**
     * Runs on every onResume. If not connected, it connects with the stored token or first fetches
     * one; once connected, needsConversationInit lets startChatSession run here at most once per
     * activity instance.
     */
    public void connectRongIfNeeded() {
        if (UserPrefs.isLoggedIn()) {
            if (!RongIMClient.getInstance().getCurrentConnectionStatus()
                    .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                String token = PreferenceManager.getInstance(getApplicationContext()).getRongToken();
                if (TextUtils.isEmpty(token)) {
                    fetchRongToken();
                } else {
                    connectRong(token);
                }
            } else if (needsConversationInit) {
                needsConversationInit = false;
                startChatSession();
            }
        }
    }

    /**
     * Tells the server the user is online by posting line=1; either result is only logged.
     */
    private void reportOnline() {
        BaseParams params = new BaseParams();
        params.put("line", "1");
        ApiClient.post(this, "Community/line", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseResponse) response);
            }

            @Override
            public void onError(Response response) {
                Log.e("tag", "上线失败");
            }

            public void handleResponse(BaseResponse response) {
                Log.e("tag", "上线成功");
            }
        });
    }

    /**
     * Runs on the main thread; after login it checks for coupons again and handles any pushed
     * conversation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        checkCouponDialog();
        startChatSession();
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches a chat token, stores it so later connects can skip this call, then connects; an
     * empty token leaves both undone.
     */
    private void fetchRongToken() {
        ApiClient.get(this, "Chat/GetUserToken", new BaseParams(), false, GetRongTokenResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((GetRongTokenResponse) response);
            }

            public void handleResponse(GetRongTokenResponse response) {
                String token = response.getToken();
                if (!TextUtils.isEmpty(token)) {
                    PreferenceManager.getInstance(getApplicationContext()).setRongToken(token);
                    connectRong(token);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    /**
     * Opens the conversation named by push extras, then connects if the launch intent is a push
     * link.
     */
    private void startChatSession() {
        Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE};
        openPushConversation();
        connectFromPush();
    }

    /**
     * Needs both push extras; the type extra must be the name of a ConversationType constant,
     * since valueOf is used to look it up.
     */
    private void openPushConversation() {
        if (getIntent() != null && getIntent().hasExtra("PUSH_CONVERSATIONTYPE") && getIntent().hasExtra("PUSH_TARGETID")) {
            final String conversationType = getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
            final String targetId = getIntent().getStringExtra("PUSH_TARGETID");
            RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    Conversation conversation = (Conversation) object;
                    if (null != conversation && !(conversation.getLatestMessage() instanceof ContactNotificationMessage)) {
                        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                                .appendPath("conversation").appendPath(conversationType)
                                .appendQueryParameter("targetId", targetId).build();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * True until connectRongIfNeeded finds the client already connected and runs startChatSession
     * once.
     */
    private boolean needsConversationInit = true;

    /**
     * Acts only on intents whose data scheme is "rong" and whose path contains "push_message"; it
     * connects with the stored token, and its callbacks do nothing.
     */
    private void connectFromPush() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong") && intent.getData().getPath().contains("push_message")) {
            if (!RongIM.getInstance().getCurrentConnectionStatus().equals(
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                RongIM.connect(PreferenceManager.getInstance(getApplicationContext()).getRongToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onTokenIncorrect() {
                    }
                });
            }
        }
    }

    /**
     * Connects only from the main process, where the process name equals the package name, and
     * only while not already connected; a successful connect runs startChatSession.
     */
    private void connectRong(String token) {
        if (getApplicationInfo().packageName.equals(MainApplication.getCurrentProcessName(getApplicationContext())) &&
                !RongIM.getInstance().getCurrentConnectionStatus().equals(
                        RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(Object object) {
                    startChatSession();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("rong", "connactError");
                }

                @Override
                public void onTokenIncorrect() {
                    Log.e("rong", "onTokenIncorrec");
                }
            });
        }
    }

    /**
     * Records a tab click of the given type; the reply is only logged.
     */
    private void reportAppClick(String clickType) {
        BaseParams params = new BaseParams();
        params.put("clickType", clickType);
        ApiClient.get(MainActivity.this, "AppClicks/AddAppClick", params, false, BuriaPointResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BuriaPointResponse) response);
            }

            public void handleResponse(BuriaPointResponse response) {
                Log.e("tag", "onSuccess: ");
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    /**
     * Last GetVersion reply; onActivityResult uses it to start the download once the user returns
     * from the install-permission screen.
     */
    private GetVersionResponse versionResponse;

    /**
     * The device id is sent only when READ_PHONE_STATE is granted; otherwise an empty identifier
     * goes with type=1, the installed version name, the phone model and the OS release.
     */
    private void checkVersion() {
        try {
            String deviceId = "";
            if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            }
            BaseParams basePrams = new BaseParams();
            basePrams.put("type", "1");
            basePrams.put("oldversion", AppUtils.getVersionName(getApplicationContext()));
            basePrams.put("identifier", deviceId);
            basePrams.put("phonemodel", android.os.Build.MODEL);
            basePrams.put("systemversion", android.os.Build.VERSION.RELEASE);
            ApiClient.get(MainActivity.this, "GetVersion", basePrams, false, GetVersionResponse.class, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResponse((GetVersionResponse) response);
                }

                public void handleResponse(final GetVersionResponse response) {
                    versionResponse = response;
                    Log.e("tag", "onSuccess: ");
                    // Share platform keys come from this reply and are set before the version
                    // comparison, so they are set even when no update exists.
                    PlatformConfig.setWeixin(response.getParameter().getWeixin().getAppKey(), response.getParameter().getWeixin().getAppSecret());
                    PlatformConfig.setSinaWeibo(response.getParameter().getSina().getAppKey(), response.getParameter().getSina().getAppSecret());
                    PlatformConfig.setQQZone(response.getParameter().getQq().getAppKey(), response.getParameter().getQq().getAppSecret());
                    try {
                        // The first character of newversion is dropped and the rest is compared
                        // part by part, for example "v1.2.4" becomes "1.2.4", which is greater than
                        // "1.2.3".
                        if (AppUtils.compareVersionNames(response.getNewversion().substring(1), AppUtils.getVersionName(getApplicationContext())) > 0) {
                            // Records that a newer version exists whether or not the dialog is
                            // shown.
                            UserPrefs.setIsNewVersion(true);
                            // Prompts only once 48 hours have passed since the last "not now". A
                            // decline at time T means relaunches before T+48h show no dialog; from
                            // T+48h on, the dialog returns.
                            if (System.currentTimeMillis() - UserPrefs.getLastSyncTime() >= UPDATE_INTERVAL_MS) {
                                final UpdataDialog dialog = new UpdataDialog(MainActivity.this);
                                dialog.setNewVersionsName(response.getNewversion());
                                dialog.setOnClickUpdataNowListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // On API 26 and above, without install permission, the
                                        // user goes to the settings screen first, and
                                        // onActivityResult starts the download on return.
                                        if (Build.VERSION.SDK_INT >= 26 && !MainActivity.this.getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
                                            Toast.makeText(MainActivity.this, "请您手动允许安装未知应用", Toast.LENGTH_SHORT).show();
                                            openUnknownSourcesSettings(MainActivity.this);

                                        } else {
                                            startUpdateService(response);
                                        }
                                    }
                                });
                                dialog.setOnClickUpdataNotListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A versioncode of "1" makes declining exit the process;
                                        // any other value only stores the decline time that the
                                        // 48-hour check reads.
                                        if ("1".equals(response.getVersioncode())) {
                                            System.exit(0);//强制升级退出应用
                                        } else {
                                            UserPrefs.setLastSyncTime(System.currentTimeMillis());
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            UserPrefs.setIsNewVersion(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the unknown-sources screen starts the update; versionResponse is
        // already set, because the dialog is built only after it is stored.
        if (requestCode == REQUEST_UNKNOWN_SOURCES) {
            startUpdateService(versionResponse);
        }
    }

    /**
     * Hands the download URL and new version name to UpdataService under the keys "updataUrl" and
     * "versionName"; a null response starts nothing.
     */
    private void startUpdateService(GetVersionResponse response) {
        if (response != null) {
            Intent intent = new Intent(this, UpdataService.class);
            Bundle bundle = new Bundle();
            bundle.putString("updataUrl", response.getUrl());
            bundle.putString("versionName", response.getNewversion());
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    /**
     * The result comes back to onActivityResult under REQUEST_UNKNOWN_SOURCES.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
    }

    /**
     * Fragments are created only if null and stored in tab order. navButtons is appended to, so
     * this must run once, or the list would grow past four. Only the home fragment is added here;
     * switchFragment adds the others when first shown.
     */
    private void initFragments() {
        preferenceManager = PreferenceManager.getInstance(getApplicationContext());
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (artCircleFragment == null) {
            artCircleFragment = new ArtCircleFragment();
        }
        if (artFragment == null) {
            artFragment = new ArtFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        fragments = new Fragment[]{homeFragment, artFragment, artCircleFragment, mineFragment};
        navButtons.add(rb_nav_find);
        navButtons.add(rb_nav_message);
        navButtons.add(rb_nav_circle);
        navButtons.add(rb_nav_user);

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments[0], fragmentTags[0])
                .show(fragments[0]).commit();
    }

    /**
     * The four tab buttons share one handler, onCheckedChanged; the add-topic button needs login.
     */
    private void bindListeners() {
        rb_nav_find.setOnCheckedChangeListener(this);
        rb_nav_circle.setOnCheckedChangeListener(this);
        rb_nav_message.setOnCheckedChangeListener(this);
        rb_nav_user.setOnCheckedChangeListener(this);
        iv_add_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPrefs.isLoggedIn()) {
                    showTopicPopup(v);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events, such as those from selectNavButton clearing the other buttons, are
        // ignored, so only the newly checked button drives a switch.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_nav_find:
                    currentPage = TAB_FIND;
                    break;
                case R.id.rb_nav_circle:
                    currentPage = TAB_CIRCLE;
                    if (UserPrefs.isLoggedIn()) {
                        // Circle and message tab clicks are reported, as "circle" and "store",
                        // only for logged-in users.
                        reportAppClick("circle");
                    }
                    break;
                case R.id.rb_nav_message:
                    currentPage = TAB_MESSAGE;
                    if (UserPrefs.isLoggedIn()) {
                        reportAppClick("store");
                    }
                    break;
                case R.id.rb_nav_user:
                    currentPage = TAB_USER;
                    break;
                default:
                    break;
            }
            // Each button sits in its own RelativeLayout inside rg_normal, so the group does not
            // keep them exclusive; selectNavButton checks one and clears the rest by hand.
            selectNavButton(currentPage);
            switchFragment();
        }
    }

    TopicPopupWindow topicPopup;

    /**
     * The popup is built and initialised once, then reused on each tap.
     */
    private void showTopicPopup(View v) {
        if (topicPopup == null) {
            topicPopup = new TopicPopupWindow(this);
            topicPopup.init();
        }
        topicPopup.show(v, 100);
    }

    /**
     * Checking a button that is already checked raises no change event, so calling this with the
     * current page does not recurse through onCheckedChanged.
     */
    private void selectNavButton(int page) {
        for (int i = 0; i < navButtons.size(); i++) {
            if (i == page) {
                navButtons.get(i).setChecked(true);
            } else {
                navButtons.get(i).setChecked(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background instead of finishing, so the activity and its
        // fragments stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing when the tab is unchanged; otherwise it adds the fragment on first show, hides
     * the last one and shows the current one. commitAllowingStateLoss lets switches from
     * onNewIntent or events commit even after state is saved. lastPage is updated either way.
     */
    private void switchFragment() {
        if (lastPage != currentPage) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            getFragmentManager().executePendingTransactions();

            if (!fragments[currentPage].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[currentPage], fragmentTags[currentPage]);
            }
            transaction.hide(fragments[lastPage]);
            transaction.show(fragments[currentPage]).commitAllowingStateLoss();
        }
        lastPage = currentPage;
    }

    /**
     * Posts the chat unread count as a string on EventBus for subscribers such as the tab screens.
     */
    public void updateUnreadCount() {
        HasMessageFromUser haveMessageFromUser = new HasMessageFromUser();
        haveMessageFromUser.setUnread_fromuser_num(EMClient.getInstance().chatManager().getUnreadMessageCount() + "");
        Log.e("tag", "onCountChanged: " + EMClient.getInstance().chatManager().getUnreadMessageCount());
        EventBus.getDefault().post(haveMessageFromUser);
    }


    /**
     * page must be 0 to 3, since it indexes rg_normal's RelativeLayout children, each of which
     * holds its radio button first. Checking that button already switches through
     * onCheckedChanged, so the later switchFragment usually finds lastPage equal to currentPage
     * and does nothing.
     */
    public void selectPage(int page) {
        RelativeLayout layout = (RelativeLayout) rg_normal.getChildAt(page);
        RadioButton rbutton = (RadioButton) layout.getChildAt(0);
        rbutton.setChecked(true);
        switch (page) {
            case 0:
                currentPage = TAB_FIND;
                break;
            case 1:
                currentPage = TAB_MESSAGE;
                break;
            case 2:
                currentPage = TAB_CIRCLE;
                break;
            case 3:
                currentPage = TAB_USER;
                break;
            default:
                break;
        }
        switchFragment();
    }

    /**
     * Shows the circle tab after a topic is published; the nav buttons catch up on the next
     * onResume.
     */
    @Subscribe
    public void onPublishTopic(PhotoMarker marker) {
        currentPage = TAB_CIRCLE;
        switchFragment();
    }

    /**
     * Sticky, so an event posted before this activity registers is still delivered; it opens the
     * art tab and forwards the filter to artFragment.
     */
    @Subscribe(sticky = true)
    public void onArtSift(StringPair pair) {
        Log.i("Main", "onArtSift: 接受请求");
        currentPage = TAB_MESSAGE;
        selectNavButton(currentPage);
        // A sticky event can arrive during register in onCreate, after initFragments has run.
        if (artFragment != null) {
            artFragment.onSiftEvent(pair);
        }
        switchFragment();
    }

    /**
     * Ends the statistics sessions and page timing that onResume starts.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MainActivity");
    }

    /**
     * getIntent is not replaced here, so the push handlers keep reading the launch intent. Any
     * extras bundle chooses a tab, defaulting to TAB_FIND.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            currentPage = bundle.getInt(PAGE_SKIP_KEY, TAB_FIND);
            selectNavButton(currentPage);
            switchFragment();
        }
        super.onNewIntent(intent);
    }

    /**
     * Buttons are resynced first, so a tab set by an event while paused is shown as checked.
     */
    @Override
    public void onResume() {
        selectNavButton(currentPage);
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MainActivity");
        if (showPermissionAlert) {
            requestPermissionsIfNeeded(permissions);
        }
        if (UserPrefs.isLoggedIn()) {
            updateUnreadCount();
        }
        connectRongIfNeeded();
    }

    /**
     * Requests only the permissions filterUngranted returns; an empty list skips the request.
     */
    private void requestPermissionsIfNeeded(String... permissions) {
        List<String> needRequestPermissions = filterUngranted(permissions);
        if (needRequestPermissions != null && needRequestPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissions.toArray(new String[needRequestPermissions.size()]), REQUEST_NONE);
        }
    }

    /**
     * 权限过滤
     */
    private List<String> filterUngranted(String[] permissions) {
        // Adds a permission when it is not granted, or when it is granted but the system still
        // reports a rationale should be shown.
        List<String> needRequestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissions.add(permission);
            }
        }
        return needRequestPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial shows the settings dialog once and turns off further requests for this
        // instance.
        if (requestCode == REQUEST_NONE) {
            if (!allGranted(grantResults)) {
                // 存在未授权的权限
                showPermissionDialog();
                showPermissionAlert = false;
            }
        }
    }

    /**
     * An empty results array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Button colours are set after show because AlertDialog creates its buttons only when shown,
     * so getButton would return null earlier.
     */
    private void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }


    /**
     * Opens this app's system details page, where the user can grant permissions by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
