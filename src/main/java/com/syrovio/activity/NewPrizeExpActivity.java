/*
 * A form for adding an award entry for the artist whose id arrives in the "artistid" extra. A
 * year-month picker sets the competition time, and two text fields give the competition name and
 * the award details. onClick, reached through the binding annotations, checks time, name and
 * details in that order and sends one add request. buildRequest parses the reply into PersonalShow
 * and finishes only when the code is "200" and the data reports success; otherwise it shows the
 * server's message.
 */
package com.syrovio.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewPrizeExpActivity extends BaseActivity {

    @BindView(R.id.tv_competition_time)
    TextView tvCompetitionTime;
    @BindView(R.id.et_competition_name)
    EditText etCompetitionName;
    @BindView(R.id.et_winning_info)
    EditText etWinningInfo;
    /**
     * competitionTime is written only by the picker and stays null until a date is chosen. The
     * other two values are read from the text fields at submit time.
     */
    private String competitionTime;
    private String competitionName;
    private String winningInfo;
    private com.bigkoo.pickerview.TimePickerView timePicker;
    private String artistId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prize_exp);
        ButterKnife.bind(this);
        artistId = getIntent().getStringExtra("artistid");
        initTimePicker();
    }
    /**
     * Year-and-month picker limited to the years 1900 to 2100; a selection sets competitionTime
     * and the shown text.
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
                // The value sent is "yyyy-MM", so June 2010 becomes "2010-06".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String time = format.format(date);
                competitionTime = time;
                tvCompetitionTime.setText(time);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_title_right, R.id.rl_competition_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                competitionName = etCompetitionName.getText().toString().trim();
                winningInfo = etWinningInfo.getText().toString().trim();
                // The first empty value shows a toast and stops: time, then trimmed competition
                // name, then trimmed award details.
                if (TextUtils.isEmpty(competitionTime)){
                    ResourceUtils.showToast("请选择获奖时间");
                }else if (TextUtils.isEmpty(competitionName)){
                    ResourceUtils.showToast("");
                }else if (TextUtils.isEmpty(winningInfo)){
                    ResourceUtils.showToast("");
                }else {
                    // showLoading here is paired with the hideLoading at the end of the
                    // AddWonExperienceRequest branch.
                    showLoading();
                    requestAddPrize(artistId, competitionTime, competitionName, winningInfo);
                }
                break;
            case R.id.rl_competition_time:
                // The input manager is looked up on each tap and the keyboard is hidden before the
                // picker is shown.
                InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                timePicker.show();
                break;
        }
    }

    private void requestAddPrize(String artistId, String competitionTime, String competitionName, String winningInfo){
        // Adds the user's token; the reply is handled in buildRequest under
        // AddWonExperienceRequest.
        sendRequest(ApiRequests.addWonExperience(UserPrefs.getToken(), artistId, competitionTime, competitionName, winningInfo));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        switch (requestType) {
            case AddWonExperienceRequest:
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
