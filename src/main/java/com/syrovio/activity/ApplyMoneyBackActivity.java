/*
 * Lets the user request a refund for one order. The order id and price arrive as intent extras.
 * The user picks one of four reasons from a popup and may type an explanation, and the submit
 * button sends the refund request. The chosen reason is kept as a code string "1" to "4" in
 * reasonCode, which submission requires; the refund detail screens map the same codes back to
 * labels. The server reply comes back through buildRequest, which shows the message and closes the
 * screen when the code is "200".
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.JsonResponseTwo;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 描述: 申请退款.
 */
public class ApplyMoneyBackActivity extends BaseActivity {

    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_explain)
    EditText et_explain;
    @BindView(R.id.wordCount)
    TextView wordCount;
    @BindView(R.id.btn_submit_apply)
    Button btn_submit_apply;

    private OptionsPopupWindow optionsPopup;
    /**
     * State shared between the handlers. orderId and artPrice come from the extras, and reasonCode
     * is set only by onReasonSelected. explanation is read from the text field again on each
     * submit tap, so later edits are always picked up.
     */
    private String orderId, artPrice, reasonCode, explanation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money_back);
        // Binding must come after setContentView so the views exist, and before loadIntentData and
        // bindListeners, which both use bound views.
        ButterKnife.bind(this);

        setTitleText("申请退款");
        loadIntentData();

        bindListeners();
    }

    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key falls back to "-1". With no extras at all, both fields stay null.
            orderId = bundle.getString("orderId", "-1");
            artPrice = bundle.getString("artPrice", "-1");
        }
        // The price is shown behind a currency sign, so an artPrice of "120" displays as ￥120.
        tv_money.setText("￥" + artPrice);
    }

    private void bindListeners() {
        btn_submit_apply.setOnClickListener(this);
        tv_reason.setOnClickListener(this);

        // The activity itself is the click listener for both the submit button and the reason
        // field, so both taps arrive in onClick.
        et_explain.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter takes the length of the whole text after every edit, so 15
                // characters show as "15/200". This listener only displays the 200 and does not
                // limit input to it.
                wordCount.setText(s.toString().length() + "/200");
            }
        });
    }

    private void submitApply() {
        // Sends the fields as they stand. onClick has already checked that reasonCode is not
        // empty, and explanation may be empty for codes "1" to "3".
        sendRequest(ApiRequests.sendRefundApply(UserPrefs.getToken(), artPrice, reasonCode, explanation, orderId));
    }

    private void showReasonPopup(View parentView, int gravity, int x, int y) {
        // Each option is given this activity as its listener, so a choice comes back to onClick
        // under tv_options1 to tv_options4 and is passed to onReasonSelected.
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("仿品", this);
        optionsPopup.setoptions2Text("有破损", this);
        optionsPopup.setoptions3Text("物非所述", this);
        optionsPopup.setoptions4Text("其他", this);
        optionsPopup.showAtLocation(parentView, gravity, x, y);
        optionsPopup.setAlpha(0.4f, ApplyMoneyBackActivity.this);
    }

    private void onReasonSelected(CharSequence reason, String code) {
        tv_reason.setText(reason);
        reasonCode = code;
        // Records both the visible label and the code sent to the server, then closes the popup
        // opened by showReasonPopup.
        optionsPopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                showReasonPopup(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_options1:
                onReasonSelected("仿品", "1");
                break;
            case R.id.tv_options2:
                onReasonSelected("有破损", "2");
                break;
            case R.id.tv_options3:
                onReasonSelected("物非所述", "3");
                break;
            case R.id.tv_options4:
                onReasonSelected("其他", "4");
                break;
            case R.id.btn_submit_apply:
                explanation = et_explain.getText().toString();
                // The order of the checks matters. A missing reason blocks submission first.
                // Reason "4" also needs a non-empty explanation, while the other reasons submit
                // even with empty text. A failed check only shows a toast and leaves the form
                // open.
                if (TextUtils.isEmpty(reasonCode)) {
                    Toast.makeText(getApplicationContext(), "请选择退款原因", Toast.LENGTH_LONG).show();
                } else if ("4".equals(reasonCode) && TextUtils.isEmpty(explanation)) {
                    Toast.makeText(getApplicationContext(), "没有阐述原因申请可能会驳回", Toast.LENGTH_LONG).show();
                } else {
                    submitApply();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            // On code "200" the server message is shown and the screen finishes. Any other code
            // shows the message and keeps the form open for another try. A reply that cannot be
            // parsed only prints a stack trace, so the user sees nothing.
            case ApplyRefundRequestV1_2: // 申请退款
                try {
                    System.out.println("~~~~~~~~~~~responseObject.toString()~~~~~~~~~~~~~~~~~~~~~~~~~~" + response.toString());
                    JsonResponseTwo resultResponse = new JsonResponseTwo(response.toString());
                    if ("200".equals(resultResponse.getCode())) {
                        showToast(resultResponse.getMessage());
                        finish();
                    } else {
                        showToast(resultResponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Always returns null; this switch only reacts to the reply.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause so
        // the two calls pair up.
        MobclickAgent.onPageStart("ApplyMoneyBackActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyMoneyBackActivity");
    }

}
