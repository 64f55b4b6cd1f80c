/*
 * Runs the screen where a user files a return request for an order, using an order id and price
 * passed in the launching Intent, one of four reasons picked from a popup, a typed explanation and
 * up to three photos. Each photo slot goes from gallery or camera to the system crop activity, and
 * saveBitmap then writes the crop as a JPEG and records it in imageFiles. Submitting checks the
 * reason, shows the loading indicator and starts a worker thread. That thread posts all images in
 * one multipart request, joins the returned attachment ids and calls submitApply. The server's
 * answer to the return request comes back through buildRequest, which hides the indicator and, on
 * code "200", opens MyOrderActivity.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.application.MainApplication;
import com.syrovio.entity.AttachEntity;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.model.AttachListResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.JsonResponseThree;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * 申请退货界面
 */
public class ApplyGoodBackActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields from the layout, and the generated
     * binding's unbind sets them back to null.
     */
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


    /**
     * Holds the "orderId" extra, or "-1" when the extras lack that key.
     */
    private String orderId;
    /**
     * Shown in tv_money and also sent as the amount of the return request.
     */
    private String artPrice;
    /**
     * Stays null until setReason stores "1" to "4", and submitting is refused while it is empty.
     */
    private String reasonCode;
    /**
     * Holds the popup from the latest show call, and every option listener dismisses whichever
     * popup this currently holds.
     */
    private OptionsPopupWindow optionsPopup;
    @BindView(R.id.ivAddPicImg1)
    ImageView ivAddPicImg1;
    @BindView(R.id.ivAddPicImg2)
    ImageView ivAddPicImg2;
    @BindView(R.id.ivAddPicImg3)
    ImageView ivAddPicImg3;
    /**
     * Each slot has its own camera, gallery and crop codes, so onActivityResult can tell which
     * image view and slotFiles index a result is for; all nine must stay distinct.
     */
    public static final int REQUEST_CROP_PIC1 = 4167;
    public static final int REQUEST_GALLERY_PIC1 = 4168;
    public static final int REQUEST_CAMERA_PIC1 = 4169;
    public static final int REQUEST_CROP_PIC2 = 8263;
    public static final int REQUEST_GALLERY_PIC2 = 8264;
    public static final int REQUEST_CAMERA_PIC2 = 8265;
    public static final int REQUEST_CROP_PIC3 = 12359;
    public static final int REQUEST_GALLERY_PIC3 = 12360;
    public static final int REQUEST_CAMERA_PIC3 = 12361;
    /**
     * saveBitmap sets this to the file it just created, and onActivityResult reads it right after
     * to remember the slot's file.
     */
    private File currentImageFile;
    /**
     * Gets one entry per slot, its latest saved crop; uploadImages sends every entry.
     */
    private List<File> imageFiles = new ArrayList<File>();
    /**
     * The file each of the three slots last saved, so a new crop in a slot replaces it in imageFiles.
     */
    private File[] slotFiles = new File[3];
    /**
     * Base folder under external storage: camera shots go to "/file/DCIM" and saved crops to
     * "/file/IMG".
     */
    private String storageDirPath = Environment.getExternalStorageDirectory() + "/Android/data/"
            + MainApplication.appContext.getPackageName();
    /**
     * The name is fixed when the activity is built and all three camera listeners share it, so
     * each new shot overwrites it; crops are saved to separate files, so earlier slots keep their
     * images.
     */
    private File captureFile = new File(storageDirPath + "/file/DCIM", buildCaptureFileName());
    /**
     * Read from et_explain when submit is tapped.
     */
    private String explainText;
    /**
     * Comma-joined attachment ids sent with the return request, for example "11,12", or " " when
     * there are none.
     */
    private String attachIds = "";
    /**
     * Grows with each parsed attachment response and is never cleared here.
     */
    private List<AttachEntity> attachments = new ArrayList<AttachEntity>();

    @Override
    protected void onRetryNetwork() {
    }

    /**
     * Handles server responses by request type and always returns null.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        switch (requestType) {
            case MemberAttachMoreRequestV1_2:
                try {
                    AttachListResponse pagedListResponse = new AttachListResponse(response.toString());
                    System.out.println("----------------------------" + pagedListResponse.getData());
                    attachments.addAll(pagedListResponse.getData());

                    // Adds each id followed by a comma, then cuts the last comma, so ids 7 and 8
                    // give "7,8"; unlike uploadImages, attachIds is not reset first.
                    for (int i = 0; i < attachments.size(); i++) {
                        attachIds += attachments.get(i).getAttachid() + ",";
                    }
                    attachIds = attachIds.substring(0, attachIds.length() - 1);
                    System.out.println("----------------------------" + attachIds);
                    submitApply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // This is the answer to submitApply, and both outcomes hide the indicator shown when
            // submit was tapped.
            case ApplyReturnRequestV1_2:
                try {
                    JsonResponseThree pagedListResponse = new JsonResponseThree(response.toString());
                    if ("200".equals(pagedListResponse.getCode())) {
                        hideLoading();
                        showToast(pagedListResponse.getMessage());
                        // On success the order list opens with orderType "5" and type "0".
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "5");
                        bundle.putString("type", "0");
                        navigateTo(MyOrderActivity.class, bundle,true);
                    } else {
                        hideLoading();
                        showToast(pagedListResponse.getMessage());
                    }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_good_back);
        // Binding must come before loadIntentData and setListeners, which both use the bound
        // views.
        ButterKnife.bind(this);
        setTitleText("申请退货");
        loadIntentData();
        setListeners();
    }

    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "-1");
            artPrice = bundle.getString("artPrice", "-1");
        }
        // For example, artPrice "99.00" shows as "￥99.00".
        tv_money.setText("￥" + artPrice);
    }

    /**
     * The activity itself handles clicks for the button, the reason view and the three image
     * slots.
     */
    private void setListeners() {
        btn_submit_apply.setOnClickListener(this);
        tv_reason.setOnClickListener(this);
        ivAddPicImg1.setOnClickListener(this);
        ivAddPicImg2.setOnClickListener(this);
        ivAddPicImg3.setOnClickListener(this);
        et_explain.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 编辑框的字数
                wordCount.setText(s.toString().length() + "/200");
            }
        });
    }

    /**
     * Sends the token, price, reason code, explanation, order id and attachment ids; it is also
     * called from the upload thread, and the reply arrives in buildRequest.
     */
    private void submitApply() {
        sendRequest(ApiRequests.sendApplyReturn(
                UserPrefs.getToken(),
                artPrice,
                reasonCode,
                explainText,
                orderId,
                attachIds
        ));
    }

    @SuppressLint("SimpleDateFormat")
    private String buildCaptureFileName() {
        Date time = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is copied literally, so names look like "IMG_" plus the date and time
        // plus ".jpg".
        SimpleDateFormat dateFormatter = new SimpleDateFormat("'IMG'_yyyyMMDD_HHmmss");
        return dateFormatter.format(time) + ".jpg";
    }

    @Override
    public void onClick(View v) {
        // Handles both this activity's own views and the reason popup's options, because
        // showReasonPopup passes this activity as their listener.
        switch (v.getId()) {
            case R.id.tv_reason:
                showReasonPopup(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_options1:
                setReason("仿品","1");
                break;
            case R.id.tv_options2:
                setReason("有破损","2");
                break;
            case R.id.tv_options3:
                setReason("物非所述","3");
                break;
            case R.id.tv_options4:
                setReason("其他","4");
                break;
            case R.id.btn_submit_apply:
                // Read before the checks so the reason "4" check sees the current text.
                explainText = et_explain.getText().toString();
                if (TextUtils.isEmpty(reasonCode)) {
                    Toast.makeText(getApplicationContext(), "请选择退款原因", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reason "4" needs a non-empty explanation, while the other reasons may be
                // submitted without one.
                if ("4".equals(reasonCode)) {
                    if (TextUtils.isEmpty(explainText)) {
                        Toast.makeText(getApplicationContext(), "没有阐述原因申请可能会驳回", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                System.out.println(" --------------------------------:" + imageFiles);

                // The indicator is hidden in the ApplyReturnRequestV1_2 branch of handleResponse,
                // or when the upload can't reach the server.
                showLoading();
                if (imageFiles == null) {
                    attachIds = " ";
                    submitApply();
                } else {
                    // The upload does blocking HTTP, so it runs off the UI thread; with no images
                    // the post still carries the token, and uploadImages then uses " " as the ids.
                    new Thread(uploadRunnable).start();
                }
                break;
            case R.id.ivAddPicImg1:
                showPhotoPopup1(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ivAddPicImg2:
                showPhotoPopup2(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ivAddPicImg3:
                showPhotoPopup3(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Each gallery listener starts the image picker with its own slot's request code, then
     * dismisses the current popup.
     */
    private View.OnClickListener pickPhotoListener1 = new View.OnClickListener() {
        public void onClick(View v) {
            Intent picIntent = new Intent(Intent.ACTION_PICK, null);
            picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(picIntent, REQUEST_GALLERY_PIC1);
            optionsPopup.dismiss();
        }
    };
    private View.OnClickListener pickPhotoListener2 = new View.OnClickListener() {
        public void onClick(View v) {
            Intent picIntent = new Intent(Intent.ACTION_PICK, null);
            picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(picIntent, REQUEST_GALLERY_PIC2);
            optionsPopup.dismiss();
        }
    };
    private View.OnClickListener pickPhotoListener3 = new View.OnClickListener() {
        public void onClick(View v) {
            Intent picIntent = new Intent(Intent.ACTION_PICK, null);
            picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(picIntent, REQUEST_GALLERY_PIC3);
            optionsPopup.dismiss();
        }
    };

    private View.OnClickListener takePhotoListener1 = new View.OnClickListener() {
        public void onClick(View v) {
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The folder must exist before the camera writes to captureFile.
            ensureCaptureDirExists();
            // With EXTRA_OUTPUT the camera writes to captureFile, so onActivityResult crops from
            // that file rather than from the returned Intent.
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            startActivityForResult(photoIntent, REQUEST_CAMERA_PIC1);
            optionsPopup.dismiss();
        }
    };

    private View.OnClickListener takePhotoListener2 = new View.OnClickListener() {
        public void onClick(View v) {
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ensureCaptureDirExists();
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            startActivityForResult(photoIntent, REQUEST_CAMERA_PIC2);
            optionsPopup.dismiss();
        }
    };
    private View.OnClickListener takePhotoListener3 = new View.OnClickListener() {
        public void onClick(View v) {
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ensureCaptureDirExists();
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            startActivityForResult(photoIntent, REQUEST_CAMERA_PIC3);
            optionsPopup.dismiss();
        }
    };

    /**
     * Each photo popup connects option 1 to its slot's gallery listener and option 2 to its camera
     * listener.
     */
    private void showPhotoPopup1(View view, int i, int x, int y) {
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("从手机相册选择", pickPhotoListener1);
        optionsPopup.setoptions2Text("拍照", takePhotoListener1);
        optionsPopup.showAtLocation(view, i, x, y);
        optionsPopup.setAlpha(0.4f, this);
    }

    private void showPhotoPopup2(View view, int i, int x, int y) {
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("从手机相册选择", pickPhotoListener2);
        optionsPopup.setoptions2Text("拍照", takePhotoListener2);
        optionsPopup.showAtLocation(view, i, x, y);
        optionsPopup.setAlpha(0.4f, this);
    }

    private void showPhotoPopup3(View view, int i, int x, int y) {
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("从手机相册选择", pickPhotoListener3);
        optionsPopup.setoptions2Text("拍照", takePhotoListener3);
        optionsPopup.showAtLocation(view, i, x, y);
        optionsPopup.setAlpha(0.4f, this);
    }

    private void showReasonPopup(View view, int i, int x, int y) {
        optionsPopup = OptionsPopupWindow.getInstence(this);
        // All four options call onClick, which matches them by the tv_options ids.
        optionsPopup.setoptions1Text("仿品", this);
        optionsPopup.setoptions2Text("有破损", this);
        optionsPopup.setoptions3Text("物非所述", this);
        optionsPopup.setoptions4Text("其他",this);
        optionsPopup.showAtLocation(view, i, x, y);
        optionsPopup.setAlpha(0.4f, this);
    }

    /**
     * Shows the chosen label, stores its code for the submit check and closes the popup.
     */
    private void setReason(CharSequence txt, String reasonCode) {
        tv_reason.setText(txt);
        this.reasonCode = reasonCode;
        optionsPopup.dismiss();
    }
    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Only an encoding error from building the parts is caught here, and it is just
                // printed.
                uploadImages();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Posted to the UI thread when the upload can't reach the server.
     */
    Runnable uploadFailedRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
            showToast("网络异常！");
        }
    };

    // Uploads the picked images, then submits the return request with the returned attachment ids
    public void uploadImages() throws UnsupportedEncodingException {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("https://images.shop.example/Cms/Attach/AddMutiData/fapp/1");
        MultipartEntity entity = new MultipartEntity();
        // The single request carries the token as "appToken" and each file as a separate
        // "fileData[]" part.
        entity.addPart("appToken", new StringBody(UserPrefs.getToken()));
        for (File file : imageFiles) {
            entity.addPart("fileData[]", new FileBody(file));
        }
        httpPost.setEntity(entity);

        HttpResponse response = null;
        try {
            // Blocks until the server answers, which is why this runs on the worker thread.
            response = httpClient.execute(httpPost);
            try {
                AttachListResponse r = new AttachListResponse(EntityUtils.toString(response.getEntity()));
                // Parsed ids are appended to attachments, and attachIds is then rebuilt from every
                // entry.
                attachments.addAll(r.getData());

                // Reset first so the loop does not add ids again after whatever buildRequest may
                // have put in attachIds.
                attachIds = "";
                for (int i = 0; i < attachments.size(); i++) {
                    attachIds += attachments.get(i).getAttachid() + ",";
                }
                // An empty list gives " " instead of an empty string; otherwise ids 3 and 5 give
                // "3,5".
                if (attachIds.length() == 0) {
                    attachIds = " ";
                } else {
                    attachIds = attachIds.substring(0, attachIds.length() - 1);
                }
                System.out.println("----------------------------" + attachIds);
                // The return request is sent from this worker thread.
                submitApply();
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            runOnUiThread(uploadFailedRunnable);
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(uploadFailedRunnable);
        }
        // The status is only logged, after the body has been handled.
        if (response != null && response.getStatusLine().getStatusCode() == 200) {
            System.out.println("-->" + "success");
        } else {
            System.out.println("-->" + "failure");
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled: camera and gallery results go to the slot's crop,
        // and crop results give the bitmap in the "data" extra, because the crop asked for
        // return-data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_PIC1:
                    cropImage1(Uri.fromFile(captureFile));
                    break;
                case REQUEST_GALLERY_PIC1:
                    if (data != null) {
                        cropImage1(data.getData());
                    }
                    break;
                case REQUEST_CROP_PIC1:
                    if (data != null && data.getExtras() != null) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        // Saving adds a file to imageFiles, in place of the one this slot saved
                        // before.
                        imageFiles.remove(slotFiles[0]);
                        saveBitmap(bitmap);
                        // saveBitmap set currentImageFile, so it is stored now; cropping slot 1
                        // twice adds A, then removes A and adds B, and the first remove(null) does
                        // nothing.
                        slotFiles[0] = currentImageFile;
                        ivAddPicImg1.setImageBitmap(bitmap);
                    }
                    break;
                case REQUEST_CAMERA_PIC2:
                    cropImage2(Uri.fromFile(captureFile));
                    break;
                case REQUEST_GALLERY_PIC2:
                    if (data != null) {
                        cropImage2(data.getData());
                    }
                    break;
                case REQUEST_CROP_PIC2:
                    if (data != null && data.getExtras() != null) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        imageFiles.remove(slotFiles[1]);
                        saveBitmap(bitmap);
                        slotFiles[1] = currentImageFile;
                        ivAddPicImg2.setImageBitmap(bitmap);
                    }
                    break;
                case REQUEST_CAMERA_PIC3:
                    cropImage3(Uri.fromFile(captureFile));
                    break;
                case REQUEST_GALLERY_PIC3:
                    if (data != null) {
                        cropImage3(data.getData());
                    }
                    break;
                case REQUEST_CROP_PIC3:
                    if (data != null && data.getExtras() != null) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        imageFiles.remove(slotFiles[2]);
                        saveBitmap(bitmap);
                        slotFiles[2] = currentImageFile;
                        ivAddPicImg3.setImageBitmap(bitmap);
                    }
                    break;
            }

        }
        // Called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void ensureCaptureDirExists() {
        // Creates the "/file/DCIM" folder before the camera is started.
        if (!captureFile.getParentFile().exists()) {
            captureFile.getParentFile().mkdirs();
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        // Each call makes a new timestamped file and lists it in imageFiles before writing, so the
        // file stays listed even if the write throws.
        currentImageFile = new File(storageDirPath + "/file/IMG/" + buildImageFileName());
        imageFiles.add(currentImageFile);
        if (!currentImageFile.getParentFile().exists()) {
            currentImageFile.getParentFile().mkdirs();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(currentImageFile));
            // Written as JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String buildImageFileName() {
        Date time = new Date(System.currentTimeMillis());
        // The time goes down to the second, so two saves within the same second get the same name.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMDDHHmmss");
        return dateFormatter.format(time) + ".jpg";
    }

    /**
     * Asks the system crop activity for a square 300 by 300 crop returned as a bitmap, with the
     * slot's crop code.
     */
    private void cropImage1(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP_PIC1);
    }

    private void cropImage2(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP_PIC2);
    }

    private void cropImage3(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP_PIC3);
    }

    /**
     * Tells the analytics services that the screen has resumed and this page has started, and
     * onPause reports the matching end.
     */
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ApplyGoodBackActivity");
    }

    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyGoodBackActivity");
    }
}
