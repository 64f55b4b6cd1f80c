/*
 * Lets the user set a new password for a mobile number that arrives in the starting intent.
 * `start()` stores the number as the "mobile" extra, and `onCreate` reads it back and wires the
 * save button. On a tap, `onClick` checks both password fields and the number locally, then shows
 * a loading state and sends the request. `buildRequest` handles the reply: code "200" posts the
 * trimmed new password on the event bus, stores the phone as bound and closes the screen. Any
 * other code hides the loading state and shows the server message.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.event.CodeHolder;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.EmptyResponseG;
import com.syrovio.utils.ValidationUtils;
import com.baidu.mobstat.StatService;
import com.syrovio.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_sure_pwd)
    EditText et_sure_pwd;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Read once in `onCreate` from the "mobile" extra; it stays null when the activity starts
     * without extras, and the save check then rejects it.
     */
    private String mobile;

    /**
     * The "mobile" key here must match the key `loadMobile` reads, or the screen ends up with a
     * null number.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        // Binding must come before `bindListeners`, because `btn_save` is only assigned by the
        // generated binding.
        ButterKnife.bind(this);
        setTitleRes(R.string.title_activity_set_pwd);
        loadMobile();
        bindListeners();
    }

    private void loadMobile() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile", null);
        }
    }

    private void bindListeners() {
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                String new_pwd = et_new_pwd.getText().toString().trim();
                String sure_pwd = et_sure_pwd.getText().toString().trim();
                // Checks run in order and stop at the first failure, so only one toast shows per
                // tap; the number is checked last although it is not typed on this screen.
                if (!ValidationUtils.isPassword(new_pwd)) {
                    showToast("新密码格式错误", Gravity.CENTER, 0, 0);
                    return;
                }
                if (!ValidationUtils.isPassword(sure_pwd)) {
                    showToast("确认密码格式错误", Gravity.CENTER, 0, 0);
                    return;
                }
                // Both values are already trimmed, so "abc123 " and "abc123" count as the same
                // password.
                if (!new_pwd.equals(sure_pwd)) {
                    showToast("两次密码不一致", Gravity.CENTER, 0, 0);
                    return;
                }
                if (StringUtils.isEmpty(mobile) || !ValidationUtils.isPhoneNumber(mobile)) {
                    showToast("手机格式不正确", Gravity.CENTER, 0, 0);
                    return;
                }
                // The loading state started here is hidden in `buildRequest` once a set-password
                // reply is handled.
                showLoading();
                submitPassword(new_pwd, sure_pwd, mobile);
                break;
        }
    }

    private void submitPassword(String new_pwd, String sure_pwd, String mobile) {
        // The stored session token goes with the request, so the password is set for the currently
        // logged-in account.
        String token = UserPrefs.getToken();
        sendRequest(ApiRequests.sendSetPassword(token, new_pwd, sure_pwd, mobile));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            // Only the set-password reply is handled; any other request type leaves the switch,
            // and the method always returns null.
            case MemberSetPasswordRequestV1_1:
                try {
                    EmptyResponseG gresponse = new EmptyResponseG(response.toString());
                    if ("200".equals(gresponse.getCode())) {
                        // The posted value is read from the field again, not kept from `onClick`,
                        // so it is whatever the field holds now, trimmed.
                        EventBus.getDefault().post(new CodeHolder(et_new_pwd.getText().toString().trim()));
                        showToast(gresponse.getMessage());
                        UserPrefs.setPhone(mobile);
                        UserPrefs.setPhoneBind("1");
                        hideLoading();
                        finish();
                    } else {
                        hideLoading();
                        showToast(gresponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both analytics SDKs get pause and resume calls, and the page name here must match the
        // one in `onResume` so start and end pair up.
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SetPwdActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SetPwdActivity");
    }
}
