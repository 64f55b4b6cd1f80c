/*
 * A form for adding an exhibition entry for the artist whose id arrives in the "artistid" extra. A
 * year-month picker sets the time, a popup sets the type, and the name is typed in. onClick,
 * reached through the binding class, checks time, type and name in that order and sends one add
 * request. buildRequest parses the reply into PersonalShow with fastjson and finishes only when
 * the code is "200" and the data reports success. The picker and popup write their results into
 * fields that the submit step reads later.
 */
package com.syrovio.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.PersonalShow;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewExhibitionExpActivity extends BaseActivity {

    @BindView(R.id.tv_exhibition_time)
    TextView tvExhibitionTime;
    @BindView(R.id.et_exhibition_name)
    EditText etExhibitionName;
    @BindView(R.id.tv_exhibition_type)
    TextView tvExhibitionType;
    //选择时间
    private com.bigkoo.pickerview.TimePickerView timePicker;
    /**
     * exhibitionTime and exhibitionType are filled only by the picker and popup, not read back
     * from the text views. They stay null until a choice is made, which the submit checks treat as
     * empty.
     */
    private String exhibitionTime, artistId;
    private String exhibitionName, exhibitionType;

    /**
     * Fetched once in onCreate so the type and time taps can hide the soft keyboard before their
     * pickers appear.
     */
    private InputMethodManager inputMethodManager;

    //类型弹窗
    private OptionsPopupWindow typePopup;
    /**
     * Sets the type to an empty string, mirrors it in the text view and closes the popup. An empty
     * type makes the submit check stop at the type step.
     */
    private View.OnClickListener clearTypeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            exhibitionType = "";
            tvExhibitionType.setText(exhibitionType);
            typePopup.dismiss();
        }
    };
    /**
     * Same effect as clearTypeListener, attached to the popup's second option.
     */
    private View.OnClickListener clearTypeAltListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            exhibitionType = "";
            tvExhibitionType.setText(exhibitionType);
            typePopup.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exhibition_exp);
        ButterKnife.bind(this);
        artistId = getIntent().getStringExtra("artistid");
        inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initTimePicker();
    }
    /**
     * Year-and-month picker limited to the years 1900 to 2100; selecting a date stores the
     * formatted value.
     */
    private void initTimePicker() {
        // 时间选择器
        timePicker = new com.bigkoo.pickerview.TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH);
        // 控制时间范围
        timePicker.setRange(1900, 2100);
        timePicker.setTime(null);
        timePicker.setCyclic(true);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The "yyyy-MM" string is what is sent to the server; for example, March 2015
                // becomes "2015-03".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String time = format.format(date);
                exhibitionTime = time;
                tvExhibitionTime.setText(time);
            }
        });
    }

    private void showTypePopup(View parent, int gravity, int x, int y) {
        // The popup is obtained from OptionsPopupWindow.getInstence, and both option listeners are
        // set again on each show, before it is displayed.
        typePopup = OptionsPopupWindow.getInstence(this);
        typePopup.setoptions1Text("", clearTypeListener);
        typePopup.setoptions2Text("", clearTypeAltListener);
        typePopup.showAtLocation(parent, gravity, x, y);
        typePopup.setAlpha(0.4f, this);
    }

    private void requestAddExhibition(String artistId, String exhibitionTime, String exhibitionName, String exhibitionType){
        // Adds the user's token; the reply is handled in buildRequest under AddExhibitionRequest.
        sendRequest(ApiRequests.addExhibition(UserPrefs.getToken(), artistId, exhibitionTime, exhibitionName, exhibitionType));
    }

    @OnClick({R.id.back, R.id.tv_title_right, R.id.rl_exhibition_type, R.id.rl_exhibition_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                exhibitionName = etExhibitionName.getText().toString().trim();
                // The first empty value shows a toast and stops: time, then type, then the trimmed
                // name.
                if (TextUtils.isEmpty(exhibitionTime)){
                    ResourceUtils.showToast("请选择参展时间");
                }else if (TextUtils.isEmpty(exhibitionType)){
                    ResourceUtils.showToast("");
                }else if (TextUtils.isEmpty(exhibitionName)){
                    ResourceUtils.showToast("");
                }else{
                    // showLoading here is paired with the hideLoading at the end of the
                    // AddExhibitionRequest branch.
                    showLoading();
                    requestAddExhibition(artistId, exhibitionTime, exhibitionName, exhibitionType);
                }
                break;
            case R.id.rl_exhibition_type:
                // Hides the keyboard before the popup or picker opens, since either could be
                // covered by it.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showTypePopup(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_exhibition_time:
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                timePicker.show();
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        switch (requestType) {
            case AddExhibitionRequest:
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+ response.toString());
                // fastjson maps the reply text onto PersonalShow. Success needs both the "200"
                // code and getData().isSuccess(); otherwise the server's message is shown and the
                // screen stays open.
                PersonalShow responseData= JSON.parseObject(response.toString(), PersonalShow.class);
                if("200".equals(responseData.getCode())){
                    if(responseData.getData().isSuccess()){
                        finish();
                    }else{
                        showToast(responseData.getMessage());
                    }
                }else{
                    showToast(responseData.getMessage());
                }
                // Runs on every outcome of this branch, including after finish has been requested.
                hideLoading();
                break;

            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, RequestType requestType) {

    }
}
