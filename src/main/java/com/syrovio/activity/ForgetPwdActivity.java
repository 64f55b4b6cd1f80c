/*
 * Runs the first step of the forgotten-password flow. The user types a phone number, and the done
 * button is enabled only while the text is exactly 11 characters long. Tapping done checks the
 * number's format and then calls /Member/CheckMobile. Success opens VerifyCodeActivity with
 * request code 1002 and the number. An ApiException error shows a dialog that offers registration
 * or re-entry. The screen registers with EventBus in onCreate and unregisters in onDestroy, and a
 * LabelHolder or LoginEvent event closes it.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.LoginEvent;
import com.syrovio.event.LabelHolder;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ApiException;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ValidationUtils;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPwdActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.btn_done)
    TextView mBtnDone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must happen right after setContentView, because every line below uses the bound
        // views.
        ButterKnife.bind(this);

        setTitleText("忘记密码");

        // This registration is paired with the unregister in onDestroy. Without that pair, the
        // event bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);

        EditTextUtils.showSoftInput(mEtPhone);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. For example, 11 characters that include a
                // letter still enable the button, and the full format check happens in
                // onViewClicked.
                if (EditTextUtils.getText(mEtPhone).length() == 11) {
                    mBtnDone.setEnabled(true);
                } else {
                    mBtnDone.setEnabled(false);
                }
            }
        });
    }

    /**
     * Any LabelHolder event closes this screen, whatever it contains.
     */
    @Subscribe
    public void onRegistSuccessEvent(LabelHolder event) {
        this.finish();
    }


    /**
     * A LoginEvent also closes this screen, so it does not stay on the back stack after a login.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        this.finish();
    }

    /**
     * Shows a confirm/cancel dialog. Confirm keeps the user here, shows the error hint and puts
     * focus back on the phone field. Cancel opens registration and closes this screen.
     */
    public void showUnregisteredDialog() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("该手机号尚未注册")
                .setCancelText("去注册").setCancelColor(ResourceUtils.getColor(R.color.black_303030))
                .setConfirmText("重新填写").setConfirmColor(ResourceUtils.getColor(R.color.blue_0088FF))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        mTvErrorHint.setVisibility(View.VISIBLE);
                        mEtPhone.requestFocus();
                    }

                    @Override
                    public void onCancel2() {
                        RegistActivity.start(ForgetPwdActivity.this);
                        // Finishing after starting RegistActivity means the back button does not
                        // return to this step.
                        ForgetPwdActivity.this.finish();
                    }
                }).build().show(getFragmentManager(), "confirm");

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
     * The done button and the back view both route here, and the view id picks the branch.
     */
    @OnClick({R.id.btn_done, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // An invalid number shows a toast and returns, so no request is sent.
                if (!ValidationUtils.isPhoneNumber(EditTextUtils.getText(mEtPhone))) {
                    showToast(R.string.register_user_error_hint);
                    return;
                }
                checkMobile();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void checkMobile() {
        BaseParams params = new BaseParams();
        params.put("mobile", EditTextUtils.getText(mEtPhone));
        // The mobile number is sent together with a fixed type value of "1".
        params.put("type", "1");
        ApiClient.get(this, "/Member/CheckMobile", params, true, BaseResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object object) {
                // The cast matches the BaseResponse.class passed to ApiClient.get.
                onMobileChecked((BaseResponse) object);
            }

            public void onMobileChecked(BaseResponse result) {
                // The response content is not read. Any successful reply moves on to the
                // verify-code step with the number currently in the field.
                VerifyCodeActivity.start(ForgetPwdActivity.this, 1002, EditTextUtils.getText(mEtPhone));
            }

            @Override
            public void onError(Response response) {
                // Only errors whose exception is an ApiException show the unregistered dialog.
                // Other failures cause no action in this callback.
                if (response.getException() instanceof ApiException) {
                    showUnregisteredDialog();
                }
            }
        });
    }
}
