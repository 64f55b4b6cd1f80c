/*
 * Collects a rental request (contact, company, address and phone, plus an optional email and
 * remark), checks the four required fields and sends them to the server. onClick reads the inputs
 * and stops at the first empty required field with a centered toast; otherwise submitRent sends
 * the rent request with the current user token. The reply comes back through buildRequest, where a
 * 200 code opens a RentUploadDialog whose continue callback leads to MainActivity.
 */
package com.syrovio.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.UpdateResponse2;
import com.syrovio.view.widget.RentUploadDialog;

import org.json.JSONException;

/**
 * Receives the dialog's cancel event and its continue button through the two interfaces it
 * implements.
 */
public class Rent4MeActivity extends BaseActivity implements DialogInterface.OnCancelListener,RentUploadDialog.ClickListenerInterface {
    @BindView(R.id.content) LinearLayout content;
    @BindView(R.id.username)EditText username;
    @BindView(R.id.company)EditText company;
    @BindView(R.id.companyAddress)EditText companyAddress;
    @BindView(R.id.phone)EditText phone;
    @BindView(R.id.email)EditText email;
    @BindView(R.id.remarkEdit)EditText remarkEdit;
    @BindView(R.id.btn_commit)Button btn_commit;
    /**
     * Trimmed copies of the six inputs, filled by readInputs just before validation; email and
     * remark may be empty and are still sent.
     */
    private String contactName,companyName,companyAddressText,phoneNumber,emailText,remark;
    private RentUploadDialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent4_me);
        ButterKnife.bind(this);
        setTitleText("租赁信息填写");
        // Only the commit button is routed to onClick.
        btn_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                readInputs();
                // Required fields are checked in order (contact, company, address, phone), so only
                // the first missing one is reported.
                if(TextUtils.isEmpty(contactName)){
                    Toast toast=Toast.makeText(this,"请填写联系人",Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }else if(TextUtils.isEmpty(companyName)){
                    Toast toast=Toast.makeText(this,"请填写公司全称",Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                else if(TextUtils.isEmpty(companyAddressText)){
                    Toast toast=Toast.makeText(this,"请填写公司具体地址",Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                else if(TextUtils.isEmpty(phoneNumber)){
                    Toast toast=Toast.makeText(this,"请填写手机或固话",Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }else if(!TextUtils.isEmpty(contactName)&&!TextUtils.isEmpty(companyName)
                        &&!TextUtils.isEmpty(companyAddressText)&&!TextUtils.isEmpty(phoneNumber)){
                    // Email and remark are passed as read, empty strings included.
                    submitRent(contactName,companyName,companyAddressText,phoneNumber,emailText,remark);
                }


                break;
            default:
                break;
        }
    }

    /**
     * 创建弹窗
     */
    public void showUploadDialog() {
        uploadDialog = new RentUploadDialog(this);
        uploadDialog.setClicklistener(this);
        uploadDialog.setCancelable(true);
        uploadDialog.setOnCancelListener(this);
        uploadDialog.show();
    }

    /**
     * Trims each field, so input of only spaces counts as empty for the required checks.
     */
    private void readInputs() {
        contactName=username.getText().toString().trim();
        companyName=company.getText().toString().trim();
        companyAddressText=companyAddress.getText().toString().trim();
        phoneNumber=phone.getText().toString().trim();
        emailText=email.getText().toString().trim();
        remark=remarkEdit.getText().toString().trim();
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType request) {
        switch (request) {
            case Rent4MeRequestV1_2:
                try {
                    UpdateResponse2 avatarResponse2 = new UpdateResponse2(response.toString());
                    if ("200".equals(avatarResponse2.getCode())) {
                        showUploadDialog();

                    }else {
                        showToast(avatarResponse2.getMessage());
                    }
                    hideLoading();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType request) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * 弹框继续操作，返回主界面
     */
    @Override
    public void doContinue() {
        // Cancelling the dialog also invokes onCancel, which does nothing here.
        uploadDialog.cancel();
        Bundle bundle = new Bundle();
        bundle.putInt("pageSkip",0);
        // Opens MainActivity with pageSkip set to 0 in the bundle, passing true as navigateTo's
        // third argument.
        navigateTo(MainActivity.class,bundle,true);

    }

    private void submitRent(String contactName, String companyName, String companyAddress, String phoneNumber, String email, String remark) {
        // The companyAddress parameter here is the trimmed text, not the EditText field of the
        // same name that it shadows.
        sendRequest(ApiRequests.rent4MeRequest(UserPrefs.getToken(), contactName, companyName, companyAddress, phoneNumber, email, remark));
    }
}
