/*
 * Change-password screen. On save it reads the current, new and confirm fields and checks each
 * with ValidationUtils.isPassword in that order. If all three pass, it shows loading and sends
 * them with the user token. The MemberLoginPwdChangeRequestV1_1 reply is handled in buildRequest:
 * code "200" posts the new password text as a CodeHolder on EventBus and closes the screen, and
 * any other code shows the server message. Helper methods mark an empty field with an error icon
 * and background, and reset that style when the text changes.
 */
package com.syrovio.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.utils.StringUtils;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.EmptyResponseC;
import com.syrovio.event.CodeHolder;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.ValidationUtils;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;

    @BindView(R.id.et_sure_pwd)
    EditText et_sure_pwd;


    @BindView(R.id.btn_save)
    TextView btn_save;

    /**
     * Refilled from the fields on every save tap.
     */
    private String oldPwd, newPwd, surePwd;

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_activity_change_pwd);

        bindListeners();


    }

    private void bindListeners() {
        btn_save.setOnClickListener(this);
    }

    private void changePassword(String oldPwd, String newPwd, String surPwd) {
        // The token comes from UserPrefs, and the three values are passed in the order current,
        // new, confirm.
        sendRequest(ApiRequests.sendGetAdvment(UserPrefs.getToken(), oldPwd, newPwd, surPwd));
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case MemberLoginPwdChangeRequestV1_1:
                try {
                    EmptyResponseC emptyResponse = new EmptyResponseC(response.toString());
                    if ("200".equals(emptyResponse.getCode())) {
                        hideLoading();
                        // Posts the text currently in the new-password field rather than the
                        // newPwd field.
                        EventBus.getDefault().post(new CodeHolder(et_new_pwd.getText().toString()));
                        showToast(emptyResponse.getMessage());
                        finish();
                    } else {
                        hideLoading();
                        showToast(emptyResponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * For an empty field this sets the error icon as the left drawable and swaps the background
     * and hint. For a non-empty field it clears the icon and restores the normal background, but
     * leaves the hint as it is.
     */
    private void showFieldError(EditText editText, int hint) {
        if (editText.getText().toString().isEmpty()) {
            Drawable errorIcon = getResources().getDrawable(R.drawable.icon_error);
            // setCompoundDrawables draws the drawable using its own bounds, so the bounds are set
            // to its minimum size first. Without them the icon would not show.
            errorIcon.setBounds(0, 0, errorIcon.getMinimumWidth(), errorIcon.getMinimumHeight());
            editText.setCompoundDrawables(errorIcon, null, null, null);
            // Converts 12 dp to pixels for the current screen density.
            editText.setCompoundDrawablePadding(ScreenUtils.dp2px(this, 12.0F));
            editText.setBackgroundResource(R.drawable.change_password_shape_error);
            editText.setHint(hint);
        } else {
            editText.setCompoundDrawables(null, null, null, null);
            editText.setBackgroundResource(R.drawable.change_password_shape_normal);
        }
    }

    /**
     * 清除错误标签
     */
    private void clearErrorOnEdit(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Runs after every change, deletions included, so any edit clears the error style that
            // showFieldError set.
            @Override
            public void afterTextChanged(Editable s) {
                editText.setCompoundDrawables(null, null, null, null);
                editText.setBackgroundResource(R.drawable.change_password_shape_normal);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_save:
                oldPwd = et_old_pwd.getText().toString();
                newPwd = et_new_pwd.getText().toString();
                surePwd = et_sure_pwd.getText().toString();

                // If any field is empty, the tap does nothing and shows no message.
                if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(surePwd)) {

                } else if (!ValidationUtils.isPassword(oldPwd)) {
                    showToast("当前密码格式不正确");
                } else if (!ValidationUtils.isPassword(newPwd)) {
                    showToast("新密码格式不正确");
                } else if (!ValidationUtils.isPassword(surePwd)) {
                    showToast("确认新密码格式不正确");
                } else {
                    showLoading();
                    changePassword(oldPwd, newPwd, surePwd);
                }
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports to the same analytics services as the other screens, under the page name
        // ChangePwdActivity.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ChangePwdActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ChangePwdActivity");
    }
}
