/*
 * Collects a name, phone number and work description for an auction consignment request and sends
 * them to the "Auction/AuctionEntrust" endpoint. onCreate binds the views, sets up the title bar
 * and the description length counter, pre-fills the phone from stored preferences, and adds a
 * layout listener that scrolls the form when the keyboard opens or closes while the description
 * has focus. Clicks go through onViewClicked: back hides the keyboard and closes, the help icon
 * shows a declaration dialog, and submit validates the fields in order before sending. OkGo
 * requests tagged with this activity are cancelled in onDestroy.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.StatusBarUtils;
import com.syrovio.utils.ValidationUtils;
import com.syrovio.view.widget.ScrollEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 描述：委托
 *
 */

public class SellTrustActivity extends AppCompatActivity implements RequestTag {


    @BindView(R.id.titleName)
    TextView mTitleName;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.ed_trust_intro)
    ScrollEditText mEdTrustIntro;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_intro_length)
    TextView mTvLength;
    @BindView(R.id.container_sell)
    ScrollView containerSell;
    /**
     * One third of the screen height, set in initKeyboardListener; a jump in the root's bottom
     * edge larger than this between two layouts counts as the keyboard opening or closing.
     */
    private int keyboardThreshold;

    /**
     * Launches this screen with no extras; nothing in the activity reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SellTrustActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_trust);
        // Binding must come first, because every following line dereferences @BindView fields that
        // are null until bind runs.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, Color.BLACK);

        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.ic_help);
        mTitleName.setText("委托拍卖");
        // Besides the counter, this also sets up the phone field's input handling, before the
        // stored phone is written into it.
        initIntroCounter();
        String phone = PreferenceManager.getInstance(getApplicationContext()).getPhone();
        // TextUtils.isEmpty is true for null as well, so a missing stored phone leaves the field
        // blank.
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
        initKeyboardListener();
    }

    /**
     * 键盘监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initKeyboardListener() {
        // Example: a 1920 px tall screen gives a threshold of 640 px, so smaller resizes are
        // ignored.
        keyboardThreshold = ScreenUtils.getScreenHeight(this) / 3;

        LinearLayout llSellRoot = findViewById(R.id.ll_sell_root);
        llSellRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {

                Rect r = new Rect();
                // The visible frame excludes the area the keyboard covers, so its height shrinks
                // while the keyboard is up.
                containerSell.getWindowVisibleDisplayFrame(r);
                int statusBarHeight = ResourceUtils.getStatusBarHeight();//状态栏高度
                int screenHeight = containerSell.getRootView().getHeight();
                // 获取屏幕的高度
                if (r.top != statusBarHeight) {
                    // 可见区域顶部取状态栏高度
                    r.top = statusBarHeight;
                }
                // Example: root height 1920, status bar 60, visible bottom 1200 gives 1920 - (1200
                // - 60) = 780 px, the distance to scroll.
                int heightDifference = screenHeight - (r.bottom - r.top);
                Log.e("TAG", "打开");
                //判断键盘的状态
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
                    Log.e("TAG", "打开");
                    // Only the description field is scrolled into view; when the name or phone
                    // field has focus, the scroll position is left alone.
                    if (mEdTrustIntro.isFocused()) {
                        containerSell.smoothScrollBy(0, heightDifference);
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
                    Log.e("TAG", "关闭");
                    if (mEdTrustIntro.isFocused()) {
                        // The scroll back uses the difference measured at closing time, which may
                        // not equal the amount scrolled when the keyboard opened.
                        containerSell.smoothScrollBy(0, -heightDifference);
                    }
                }
            }
        });
    }


    private void initIntroCounter() {
        EditTextUtils.setupPhoneInput(mEtPhone);
        mEdTrustIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows plain "0/500" with no colour span.
                if (s.length() == 0) {
                    mTvLength.setText("0/500");
                } else {
                    // Example: 12 characters gives "12/500", and the span covers indices 0 to 2,
                    // so only "12" is tinted.
                    String mMinTint = String.valueOf(s.length());
                    String mAllString = mMinTint + "/500";
                    SpannableStringBuilder mStyleString = new SpannableStringBuilder(mAllString);
                    int tint = ResourceUtils.getColor(R.color.blue_4285F4);
                    ForegroundColorSpan mColor = new ForegroundColorSpan(tint);

                    // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at its
                    // edges.
                    mStyleString.setSpan(mColor, 0, mMinTint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvLength.setText(mStyleString);
                }
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.back, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                // The keyboard is hidden before finish so it does not remain over the previous
                // screen.
                hideKeyboard();
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_title_right:
                showDeclareDialog();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The name is trimmed, so a name of only spaces fails the check; the description is not
        // trimmed, so only an empty one fails.
        String name = mEtName.getText().toString().trim();
        // Each failed check shows a toast and returns, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        String phone = EditTextUtils.getText(mEtPhone);
        if (!ValidationUtils.isPhoneNumber(phone)) {
            showToast("请填写手机号");
            return;
        }
        String content = mEdTrustIntro.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写作品描述");
            return;
        }

        BaseParams params = new BaseParams();
        params.put("name", name);
        params.put("mobile", phone);
        params.put("describe", content);
        // On success the user is told to wait for a reply and the screen closes; onError does
        // nothing, so the form stays open with its contents.
        ApiClient.get(this, "Auction/AuctionEntrust", params, true, BaseResponse.class, new ResultCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                showToast("提交成功，请耐心等待客服回复");
                finish();
            }

            @Override
            public void onError(Response error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps callbacks from tagged requests from reaching a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    public void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // The toast is centred on screen instead of using the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void hideKeyboard() {
        // peekDecorView returns null if the window's decor has not been created yet, and in that
        // case there is no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showDeclareDialog() {
        ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder builder = new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder();
        // The dialog has only a confirm button and shows the declaration text from a string
        // resource, left-aligned.
        ConfirmCancleDaialogFragment dialogFragment = builder
                .setShowCancel(false)
                .setCancelable(true)
                .setBackable(true)
                .setConfirmText("知道了")
                .setTitle("委托拍卖声明")
                .setTextGravity(Gravity.LEFT)
                .setContent(ResourceUtils.getString(R.string.sell_trust_declare))
                .build();
        // Uses the framework fragment manager, not the support one, matching the dialog fragment
        // type.
        dialogFragment.show(getFragmentManager(), "confirm");
    }
}
