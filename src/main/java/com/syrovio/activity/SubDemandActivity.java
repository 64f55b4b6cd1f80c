/*
 * Custom-order request form: it collects a contact, a phone number and a message, and enables the
 * submit view only when all three are non-empty after trimming. Launch extras supply a class id,
 * size and price. Every keystroke re-runs the validation, which also caches the trimmed text in
 * fields. A tap on submit shows a loading state and sends those cached values through sendRequest,
 * and the reply arrives in buildRequest, which may open the completion screen.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.UpdateResponse2;

import org.json.JSONException;

public class SubDemandActivity extends BaseActivity {

    /**
     * Filled by updateSubmitButton on every text change, so they always hold the latest trimmed
     * input at click time.
     */
    String contacts;
    String phone;
    String message;

    /**
     * Copied from the launch intent. If an extra is missing, the field is null.
     */
    String classId;
    String size;
    String price;

    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_demand);

        ButterKnife.bind(SubDemandActivity.this);
        setTitleText("定制");

       Intent intent = getIntent();
        classId = intent.getStringExtra("classid");
        size = intent.getStringExtra("size");
        price = intent.getStringExtra("price");

        // This runs after ButterKnife.bind because attaching a click listener makes a view
        // clickable. Called in this order, the false set here for empty fields stays in effect.
        updateSubmitButton();

        // All three watchers do the same thing: any edit in any field rechecks all three fields.
        etContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时更新状态
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时更新状态
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时更新状态
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Wraps the values into a rent4Me request that also carries the stored user token, then hands
     * it to the base class to send.
     */
    private void submit(String uid,String rent_id,String content,String phone,String money,String requirement){
        sendRequest(ApiRequests.rent4MeRequest(UserPrefs.getToken(),uid,rent_id,content,phone,money,requirement));
    }

    /**
     * Only the Rent4MeRequestV1_2 reply is handled. Other request types fall through and return
     * null, which issues no follow-up request.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        switch (requestType){
            case Rent4MeRequestV1_2:
                try {
                    UpdateResponse2 updateResponse = new UpdateResponse2(response.toString());
                    // Only code "200" opens the completion screen. The server's message is shown
                    // as a toast either way.
                    if ("200".equals(updateResponse.getCode())){
                        CustomDoneActivity.start(this);
                    }
                    showToast(updateResponse.getMessage());
                    // If parsing throws, the stack trace is printed and this call is skipped.
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, RequestType requestType) {

    }

    @Override
    @OnClick({R.id.back,R.id.tv_sub})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // The loading indicator is shown before the request is sent and is hidden in
            // buildRequest once the reply is parsed.
            case R.id.tv_sub:
                showLoading();
                submit(contacts,classId,size,phone,price,message);
                break;
        }
    }

    /**
     * 更新提交按钮的状态，当所有验证全部通过后才能被点击
     */
    private void updateSubmitButton() {
        contacts = etContacts.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        message = etMessage.getText().toString().trim();

        // Trimming first means input that is only spaces counts as empty, so the view keeps the
        // disabled background and ignores taps.
        if (TextUtils.isEmpty(contacts) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(message) ) {
            tvSub.setBackgroundResource(R.drawable.custom_unable_shape);
            tvSub.setClickable(false);

        } else {//全部验证成功
            tvSub.setBackgroundResource(R.drawable.custom_shape);
            tvSub.setClickable(true);
        }
    }

    /**
     * Launcher whose extra keys "classid", "size" and "price" must match the keys onCreate reads.
     */
    public static void start(Context context,String classId, String size, String price) {
        Intent intent = new Intent(context, SubDemandActivity.class);
        intent.putExtra("classid", classId);
        intent.putExtra("size", size);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

}
