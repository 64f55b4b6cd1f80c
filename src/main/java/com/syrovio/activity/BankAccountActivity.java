/*
 * Lets the user view and edit a bank account record. onCreate fetches the saved details from
 * Member/AccountBankInfo into five text fields. The title-bar action checks the required fields
 * and sends all five to Member/AccountBank, closing the screen on success.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.entity.BankInfoDownload;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.lzy.okgo.model.Response;

public class BankAccountActivity extends BaseActivity {
    /**
     * Name, bank, branch and card number must be filled before submitting; remarks may stay empty.
     */
    @BindView(R.id.et_realname)
    EditText mEtRealname;
    @BindView(R.id.et_bankname)
    EditText mEtBankname;
    @BindView(R.id.et_bankbranchname)
    EditText mEtBankbranchname;
    @BindView(R.id.et_cardnum)
    EditText mEtCardnum;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;


    @Override
    protected void onRetryNetwork() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account);
        ButterKnife.bind(this);
        loadBankInfo();
    }

    /**
     * 请求银行信息
     */
    private void loadBankInfo() {
        // Both the success and error paths call hideLoading, so the loading indicator is cleared
        // either way. An error also shows the response message as a toast.
        ApiClient.get(this, "Member/AccountBankInfo", new BaseParams(), true, BankInfoDownload.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleBankInfo((BankInfoDownload) result);
            }

            public void handleBankInfo(BankInfoDownload result) {
                hideLoading();
                BankInfoDownload.DataBean bankInfo = result.getData();
                // A response without data sets every field to empty text, replacing whatever the
                // layout showed.
                if (bankInfo == null) {
                    mEtRealname.setText("");
                    mEtBankname.setText("");
                    mEtBankbranchname.setText("");
                    mEtCardnum.setText("");
                    mEtRemarks.setText("");
                } else {
                    mEtRealname.setText(bankInfo.getName());
                    mEtBankname.setText(bankInfo.getBank());
                    mEtBankbranchname.setText(bankInfo.getBranch());
                    mEtCardnum.setText(bankInfo.getCard_number());
                    mEtRemarks.setText(bankInfo.getRemarks());
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                ResourceUtils.showToast(response.message());
            }
        });
    }


    /**
     * Checks run in field order and stop at the first empty field, showing a toast that names it;
     * remarks are never checked. The check uses untrimmed text, so a field holding only spaces
     * counts as filled here and is then sent as an empty string.
     */
    @OnClick(R.id.tv_title_right)
    public void onViewClicked() {

        if (TextUtils.isEmpty(mEtRealname.getText().toString())) {
            ResourceUtils.showToast("开户人姓名未填");
        } else if (TextUtils.isEmpty(mEtBankname.getText().toString())) {
            ResourceUtils.showToast("开户银行未填");
        } else if (TextUtils.isEmpty(mEtBankbranchname.getText().toString())) {
            ResourceUtils.showToast("分行/支行未填");
        } else if (TextUtils.isEmpty(mEtCardnum.getText().toString())) {
            ResourceUtils.showToast("卡号未填");
        } else {
            //提交请求
            submitBankInfo();
        }
    }

    /**
     * All five values are trimmed before sending. On success a confirmation toast is shown and the
     * screen finishes.
     */
    private void submitBankInfo() {
        BaseParams params = new BaseParams();
        params.put("name", mEtRealname.getText().toString().trim());
        params.put("bank", mEtBankname.getText().toString().trim());
        params.put("branch", mEtBankbranchname.getText().toString().trim());
        params.put("card_number", mEtCardnum.getText().toString().trim());
        params.put("remarks", mEtRemarks.getText().toString().trim());
        ApiClient.get(this, "Member/AccountBank", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSubmitResult((BaseResponse) result);
            }

            public void handleSubmitResult(BaseResponse result) {
                ResourceUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onError(Response response) {
                // ApiCallback has already shown the reason; the screen stays open with the entries.
            }
        });
    }

    /**
     * Starts the screen with no extras, since it loads its own data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BankAccountActivity.class);
        context.startActivity(starter);
    }


    @OnClick(R.id.back)
    public void onClicked() {
        finish();
    }
}
