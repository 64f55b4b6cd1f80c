/*
 * Shows an organization's email, phone and introduction for editing, prefilled from an
 * OrganIdenInfo passed in the launch intent, and submits the organization's identity data. Tapping
 * the title-right button opens OrganIdenDialogFragment, whose onSubmit callback uploads the avatar
 * and license files. Each upload stores its attach id on organInfo. When the finished uploads
 * equal the started ones, submitInfo sends the form text together with those ids. A success dialog
 * then calls onConfirm, which sets a preference flag, posts an event and closes the screen.
 * uploadCount and uploadedCount are shared between uploadAttachments and the upload callbacks.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.OrganIdenInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.event.OrderMarker;
import com.syrovio.fragment.OrganIdenDialogFragment;
import com.syrovio.fragment.OrganSubSuccessDialog;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class OrganIdenShowActivity extends BaseActivity implements OrganIdenDialogFragment.OnSubmitListener, OrganSubSuccessDialog.SuccessCallback {

    public static final String EXTRA_ORGAN_INFO = "organ_info";

    /**
     * The info travels as a Parcelable extra and is read back in onCreate with getParcelableExtra
     * under the same key.
     */
    public static void start(Context context, OrganIdenInfo organIdenInfo) {
        Intent intent = new Intent(context, OrganIdenShowActivity.class);
        intent.putExtra(EXTRA_ORGAN_INFO, organIdenInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.et_organ_email)
    EditText mEtOrganEmail;
    @BindView(R.id.et_organ_phone)
    EditText mEtOrganPhone;
    @BindView(R.id.tv_organ_intro)
    TextView mTvOrganIntro;
    @BindView(R.id.ed_organ_intro)
    EditText mEdOrganIntro;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    /**
     * Stays null when the intent carries no extra; the form is then left empty and onSubmit does
     * nothing.
     */
    private OrganIdenInfo organInfo;
    /**
     * uploadCount is the number of uploads started in the current round, and uploadedCount is the
     * number of successful responses. submitInfo runs only when the two become equal.
     */
    private int uploadCount = 0;
    private int uploadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organ_iden_show);
        ButterKnife.bind(this);

        // getParcelableExtra returns null when the key is absent, so the cast is guarded.
        Parcelable parcelable = getIntent().getParcelableExtra(EXTRA_ORGAN_INFO);

        if (parcelable != null) {
            organInfo = (OrganIdenInfo) parcelable;
            fillForm();
        }

        // fillForm runs before this watcher is attached, so prefilled summary text does not update
        // the counter.
        mEdOrganIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int strLength = s.length();

                // For 15 characters this shows "15/2000"; the 2000 is only displayed here and is
                // not enforced.
                mTvOrganIntro.setText(strLength + "/2000");
            }
        });
    }

    /**
     * Null or empty values are skipped, so the layout's existing text stays in those fields.
     */
    private void fillForm() {
        String organEmail = organInfo.getEmail();
        if (!TextUtils.isEmpty(organEmail)) {
            mEtOrganEmail.setText(organEmail);
        }
        String organPhone = organInfo.getPhone();
        if (!TextUtils.isEmpty(organPhone)) {
            mEtOrganPhone.setText(organPhone);
        }
        String organIntro = organInfo.getSummary();
        if (!TextUtils.isEmpty(organIntro)) {
            mEdOrganIntro.setText(organIntro);
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @OnClick({R.id.back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                showSubmitDialog();
                break;
            default:
                break;
        }
    }

    private void showSubmitDialog() {
        OrganIdenDialogFragment.newInstance().show(getFragmentManager(), "submit_iden");
    }

    private void showSuccessDialog() {
        OrganSubSuccessDialog.newInstance().show(getFragmentManager(), "sub_success");
    }

    /**
     * Called by OrganIdenDialogFragment through OnSubmitListener once the user confirms in the
     * dialog.
     */
    @Override
    public void onSubmit() {
        //1.先上传头像和证件照片  2.再更新
        if (organInfo != null) {
            String avatorPath = organInfo.getAvatorPath();
            String licensePath = organInfo.getLicensePath();
            uploadAttachments(avatorPath, licensePath);
        }
    }

    /**
     * Resets both counters for a new round, then counts the non-empty paths. With only an avatar
     * path, uploadCount is 1 and one success triggers submitInfo. With no paths, submitInfo runs
     * at once, using whatever attach ids organInfo already holds.
     */
    private void uploadAttachments(String avatorPath, String licensePath) {
        uploadCount = 0;
        uploadedCount = 0;
        mTvTitleRight.setEnabled(false);
        showLoading();

        if (!TextUtils.isEmpty(avatorPath)){
            uploadCount++;
        }
        if (!TextUtils.isEmpty(licensePath)){
            uploadCount++;
        }
        if (uploadCount > 0){
            showLoading();
            mTvTitleRight.setEnabled(false);
            // Both uploads start without waiting for each other; the button stays disabled so a
            // second round cannot begin while they run.
            if (!TextUtils.isEmpty(avatorPath)){
                uploadFile(avatorPath, 0);
            }
            if (!TextUtils.isEmpty(licensePath)) {
                uploadFile(licensePath, 1);
            }
        } else {
            submitInfo();
        }
    }

    /**
     * type 0 stores the attach id as the avatar and any other value as the license. The file is
     * posted with the user's token and tagged with this activity.
     */
    public void uploadFile(String path, final int type){
        OkGo.<String>post("https://upload.example/Cms/Attach/AddData/fapp/1")
                .tag(this)
                .params("appToken", UserPrefs.getToken())
                .params("fileData", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // With two uploads, the first success brings the count to 1 of 2 and the
                        // second to 2 of 2, which submits. The finishing order does not matter
                        // because each id is stored by type.
                        uploadedCount++;
                        UploadSingleResponse uploadSingleResponse = JSON.parseObject(response.body(), UploadSingleResponse.class);
                        if (type == 0) {
                            //头像
                            organInfo.setAvatorAttachId(uploadSingleResponse.getAttachid());
                        } else {
                            //证件
                            organInfo.setLicenseAttachId(uploadSingleResponse.getAttachid());
                        }

                        if (uploadCount == uploadedCount) {
                            //上传完成
                            submitInfo();
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed upload never increments uploadedCount, so this round cannot
                        // reach submitInfo. Re-enabling the button allows a retry, and
                        // uploadAttachments resets the counters for it.
                        mTvTitleRight.setEnabled(true);
                        hideLoading();
                        super.onError(response);
                    }
                });
    }

    /**
     * Combines the identity fields from buildRequestParams with the current text of the three
     * inputs; the phone field is sent under "landlines".
     */
    private void submitInfo() {
        BaseParams baseParams = buildRequestParams();
        baseParams.put("email", mEtOrganEmail.getText().toString());
        baseParams.put("landlines", mEtOrganPhone.getText().toString());
        baseParams.put("summary", mEdOrganIntro.getText().toString());

        ApiClient.get(this, "Artist/MechanismInformation", baseParams, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((BaseResponse) result);
            }

            // The response content is not inspected; any onSuccess hides the loading view and
            // shows the success dialog.
            public void handleResult(BaseResponse response) {
                hideLoading();
                mTvTitleRight.setEnabled(true);
                showSuccessDialog();
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                mTvTitleRight.setEnabled(true);
            }
        });
    }

    /**
     * The attach ids are read from organInfo as they stand after the uploads. organInfo is
     * non-null here because submitInfo is reached only through onSubmit's null check.
     */
    private BaseParams buildRequestParams() {
        BaseParams params = new BaseParams();
        params.put("userimg",organInfo.getAvatorAttachId());
        params.put("mechanism_type", organInfo.getType());
        params.put("mechanism_name", organInfo.getName());
        params.put("nickname", organInfo.getShortName());
        params.put("legal_name", organInfo.getLegalName());
        params.put("identification", organInfo.getLegalIdCard());
        params.put("license_img",organInfo.getLicenseAttachId());
        return params;
    }

    /**
     * Called by OrganSubSuccessDialog. It records that the success state was shown, posts
     * OrderMarker to EventBus subscribers and closes this screen.
     */
    @Override
    public void onConfirm() {
        PreferenceManager.getInstance(getApplicationContext()).setShowIdenSuccess(true);
        EventBus.getDefault().post(new OrderMarker());
        finish();
    }
}
