/*
 * Registration entry screen: the user types a phone number, ticks the agreement checkbox, and the
 * number is checked with the server before moving on to code verification. The next button is
 * enabled only while the input holds 11 characters. btn_next calls checkMobile; on success it
 * opens VerifyCodeActivity, and on an ApiException failure it shows a dialog offering login or
 * re-entry. The activity listens on the default EventBus from onCreate to onDestroy and finishes
 * when a LabelHolder or LoginEvent is posted.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.app.ActivityStackManager;
import com.syrovio.bean.LoginEvent;
import com.syrovio.event.LabelHolder;
import com.syrovio.event.TextHolder;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ApiException;
import com.syrovio.network.CommonResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegistActivity extends BaseActivity implements Serializable {

    private PreferenceManager preferenceManager;
    @BindView(R.id.et_register_user)
    EditText mEtRegisterUser;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.cb_is_default)
    CheckBox mCbIsDefault;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        preferenceManager = PreferenceManager.getInstance(this);
        setTitleText("注册新账号");
        // Paired with unregister in onDestroy; without this call the two @Subscribe handlers are
        // never invoked.
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        EditTextUtils.setupPhoneInput(mEtRegisterUser);
        String content = ResourceUtils.getString(R.string.license_agree);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // Colors the agreement text from index 6 to its end, leaving the first six characters in
        // the default color. The string must be at least six characters long, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_0088FF))
                , 6, content.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);
        mEtRegisterUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text from EditTextUtils.getText must be exactly 11 long; 10 or 12 characters
                // leave next disabled, and no other pattern is checked.
                if (EditTextUtils.getText(mEtRegisterUser).length() == 11) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * Either event finishes the screen whatever its content, so registration or login completing
     * elsewhere closes this step.
     */
    @Subscribe
    public void onRegistSuccessEvent(LabelHolder event) {
        finish();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Confirm keeps the user on this screen, shows the error hint and focuses the input. The
     * cancel button, labelled to go to login, either hands the number to an already open
     * LoginActivity through a TextHolder event and finishes, or starts LoginActivity with the
     * number while this screen stays open.
     */
    public void showAlreadyRegisteredDialog() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("该手机号已注册，是否立即登录")
                .setCancelText("去登陆")
                .setCancelColor(ResourceUtils.getColor(R.color.black_303030))
                .setConfirmText("重新填写")
                .setConfirmColor(ResourceUtils.getColor(R.color.blue_0088FF))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        mTvErrorHint.setVisibility(View.VISIBLE);
                        mEtRegisterUser.requestFocus();
                    }

                    @Override
                    public void onCancel2() {
                        if (ActivityStackManager.getInstance().isOpen(LoginActivity.class)) {
                            EventBus.getDefault().post(new TextHolder(EditTextUtils.getText(mEtRegisterUser)));
                            finish();
                        } else {
                            LoginActivity.startWithPhone(RegistActivity.this, EditTextUtils.getText(mEtRegisterUser));
                        }

                    }
                })
                .build()
                .show(getFragmentManager(), "confirm");
    }

    @OnClick({R.id.back, R.id.btn_next, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // An unchecked agreement box only shows a toast, and no request is sent.
                if (mCbIsDefault.isChecked()) {
                    checkMobile();
                } else {
                    Toast.makeText(RegistActivity.this, "请先阅读同意用户协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(RegistActivity.this, ProtocolActivity.class));
                break;
        }
    }

    /**
     * 检测手机号是否注册
     */
    private void checkMobile() {
        BaseParams params = new BaseParams();
        params.put("mobile", EditTextUtils.getText(mEtRegisterUser));
        params.put("type", "0");
        ApiClient.get(this, "Member/CheckMobile", params, true, CommonResponse.class, new ResultCallback() {
            // Any successful reply moves on to verification without reading the response, passing
            // request code 1001 and the typed number.
            @Override
            public void onSuccess(Object o) {
                onMobileChecked((CommonResponse) o);
            }

            public void onMobileChecked(CommonResponse response) {
                VerifyCodeActivity.start(RegistActivity.this, 1001, EditTextUtils.getText(mEtRegisterUser));

            }

            @Override
            public void onError(Response response) {
                // Only ApiException failures show the already-registered dialog; other failures
                // show nothing here.
                if (response.getException() instanceof ApiException) {
                    showAlreadyRegisteredDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
