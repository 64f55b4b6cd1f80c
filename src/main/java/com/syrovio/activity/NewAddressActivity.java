/*
 * Lets the user create a delivery address or edit an existing one, with province, city and
 * district chosen from a three-level picker built from the shared lists in ArtDataLoader.
 * loadArguments reads a page code from the intent: 0 and 1 create an address, and 2 edits one,
 * first fetching it so the form and picker can be filled. Tapping the title's right text runs
 * submitAddress, which checks the fields and sends an add or update request. Replies come back
 * through buildRequest, keyed by request type. On success, depending on the page code and the
 * default checkbox, the address is written into UserPrefs as the receiving address before the
 * screen finishes.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.AddressResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.LocationIdResponse;
import com.syrovio.api.model.PlainJsonResponseD;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.ValidationUtils;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class NewAddressActivity extends BaseActivity {

    @BindView(R.id.relativeLayoutAlpha)
    RelativeLayout relativeLayoutAlpha;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rl_address_layout;
    @BindView(R.id.et_consignee)
    EditText et_consignee;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_detailed_address)
    EditText et_detailed_address;
    @BindView(R.id.et_postalcode)
    EditText et_postalcode;
    @BindView(R.id.cb_is_default)
    CheckBox cb_is_default;
    
    /**
     * Three-level picker whose option positions index the province, city and district lists in
     * ArtDataLoader. It is built once in initRegionPicker and repositioned when an edited address
     * arrives.
     */
    private com.bigkoo.pickerview.OptionsPickerView<String> regionPicker;

    /**
     * Region codes sent to the server. They are set by a picker selection or, when editing, from
     * the fetched address, so an unchanged region is resubmitted without opening the picker.
     * districtId is "" when the chosen city has no districts.
     */
    private String provinceId, cityId, districtId;// 省、市、区id
    /**
     * Set only for page code 2; also used by onRetryNetwork and stored as the location id after a
     * successful update.
     */
    private String addressId;
    /**
     * Region names joined by spaces, e.g. "ProvinceA CityB DistrictC". When saved to UserPrefs it
     * is concatenated with the detailed address with no separator.
     */
    private String regionText;
    /**
     * Kept as fields rather than locals because buildRequest reads them after the server replies.
     */
    private String phone, consignee, detailedAddress;

    /**
     * 0 and 1 create, 2 edits, and -1 means the extra was missing; any other value makes
     * submitAddress send nothing. It also decides whether a new address becomes the saved
     * receiving address.
     */
    private int pageCode;// 页面标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);
        // Passes this activity along with the title text; onClick is where taps on tv_title_right
        // are handled.
        setTitleRightText("", this);
        loadArguments();
        // The region lists are shared and loaded only when still empty. This has to happen before
        // initRegionPicker, because setPicker takes the lists as they are at that moment.
        if(ArtDataLoader.provinceNames.size()<=0){
            ArtDataLoader.loadAddresses(this);
        }
        System.out.println("~~~~~~~~~~~~JsonUtils.mListProvince~~~~~~~~~~~~~~~~~~~~~~~~~"+ArtDataLoader.provinceNames);
        initRegionPicker();
        initViews();
    }

    private void initRegionPicker() {
        // 省市区选择
        regionPicker = new com.bigkoo.pickerview.OptionsPickerView<String>(this);
        // 三级联动效果
        regionPicker.setPicker(ArtDataLoader.provinceNames, ArtDataLoader.cityNames, ArtDataLoader.districtNames, true);
        regionPicker.setCyclic(false);
        regionPicker.setSelectOptions(0, 0, 0);
        regionPicker.setCancelable(true);
        regionPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // 返回的分别是三个级别的选中位置
                regionText = ArtDataLoader.provinceNames.get(options1);
                regionText += " " + ArtDataLoader.cityNames.get(options1).get(options2);
                // Some cities have an empty district list. In that case the text stops at the city
                // and districtId becomes "": positions (2, 1, 0) with no districts give just
                // "Province City".
                if (ArtDataLoader.districtNames.get(options1).get(options2).size() > 0){
                    regionText += " " + ArtDataLoader.districtNames.get(options1).get(options2).get(options3);
                    districtId = ArtDataLoader.districtCodes.get(options1).get(options2).get(options3);
                }else {
                    // 无区级选项时 districtId 为空
                    districtId="";
                }
                tv_address.setText(regionText);
                // Province and city ids come from the code lists at the same positions as the
                // names.
                provinceId = ArtDataLoader.provinceCodes.get(options1);
                cityId = ArtDataLoader.cityCodes.get(options1).get(options2);
            }

        });
    }

    private void loadArguments() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // A missing extra yields -1, which matches no case, so no title is set and no request
            // is sent.
            pageCode = bundle.getInt("newAddressPageCode", -1);
            switch (pageCode) {
                case 0:
                case 1:
                    // 新建地址
                    setTitleRes(R.string.title_address_new_title_create_address);
                    break;
                case 2:
                    // 修改地址
                    setTitleRes(R.string.title_address_new_title_address_change);
                    // Edit mode requires the "addressesEntity" extra. Only its id is used; the
                    // form contents come from the detail reply.
                    AddressesEntityV1_1 addressesEntity = (AddressesEntityV1_1) bundle.getSerializable("addressesEntity");
                    addressId=addressesEntity.getId();
                    // The loading view stays up until the detail reply is handled in buildRequest.
                    showLoading();
                    requestAddressDetail(addressId);
                    break;
                default:
                    break;
            }
        }
    }

    private void initViews() {

        rl_address_layout.setOnClickListener(this);
        // The phone field is set up by EditTextUtils, and submitAddress reads it back through
        // EditTextUtils.getText rather than the raw text, so the two must stay paired.
        EditTextUtils.setupPhoneInput(et_phone);
    }


    /**
     * Adds the user's token to the form values and sends the add request. The reply is handled by
     * the buildRequest branch that reads a new location id.
     */
    private void requestAddAddress(String consignee, String phone,
                                   String postalcode, String province_id,
                                   String city_id, String district_id,
                                   String detail_address, String is_default) {
        sendRequest(ApiRequests.addAddress(UserPrefs.getToken(),consignee, phone, postalcode,
                province_id, city_id, district_id, detail_address, is_default));
    }

    /**
     * Fetches one stored address by id with the user's token; the reply fills the form in
     * buildRequest.
     */
    private void requestAddressDetail(String address_id) {
        sendRequest(ApiRequests.getAddressDetail(UserPrefs.getToken(),address_id));
    }

    /**
     * Sends the edited values for addressId with the user's token; the reply is handled in
     * buildRequest.
     */
    private void requestUpdateAddress(String address_id, String consignee,
                                String phone, String postalcode,
                                String province_id, String city_id,
                                String district_id, String detail_address,
                                String is_default) {
        sendRequest(ApiRequests.updateAddress(UserPrefs.getToken(), address_id, consignee, phone,
                postalcode, province_id, city_id, district_id,detail_address,is_default));
    }

    private void submitAddress() {
        consignee = et_consignee.getText().toString().trim();// 收货人
        phone = EditTextUtils.getText(et_phone);// 手机号
        String postalcode = et_postalcode.getText().toString().trim();// 邮编
        detailedAddress = et_detailed_address.getText().toString().trim();// 详细地址
        String isDefault;// 是否是默认地址
        // The server receives the default flag as the string "1" or "0".
        if(cb_is_default.isChecked()){
            isDefault="1";
        }else {
            isDefault="0";
        }
        // The checks run in order and the first failure shows a toast and stops: consignee, phone
        // format, region, then detailed address. The region counts as chosen when tv_address has
        // text, which only a picker selection or the fetched detail sets. The postal code is not
        // checked and may be empty.
        if (TextUtils.isEmpty(consignee)) {
            showToast("", Gravity.CENTER, 0, 0);
        } else if (!ValidationUtils.isPhoneNumber(phone)) {
            showToast(getString(R.string.register_user_error_hint), Gravity.CENTER, 0, 0);
        } else if (TextUtils.isEmpty(tv_address.getText())) {
            showToast("", Gravity.CENTER, 0, 0);
        } else if (TextUtils.isEmpty(detailedAddress)) {
            showToast("请输入详细地址", Gravity.CENTER, 0, 0);
        } else {
            // showLoading is paired with the hideLoading calls in the matching buildRequest
            // branch.
            switch (pageCode) {
                case 0:
                case 1:
                    showLoading();
                    requestAddAddress(consignee, phone, postalcode,
                            provinceId, cityId, districtId, detailedAddress, isDefault);
                    break;
                case 2:
                    showLoading();
                    requestUpdateAddress(addressId, consignee, phone,
                            postalcode, provinceId, cityId, districtId,
                            detailedAddress, isDefault);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Calling the base class first lets it handle its own views before the ids below are
        // checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_address_layout:
                regionPicker.show();
                break;
            case R.id.tv_title_right:
                submitAddress();
                break;

            default:
                break;
        }
    }


    /**
     * Retries only the detail fetch, the one request whose failure shows the no-network view.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestAddressDetail(addressId);
    }


    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType requestType) {
        switch (requestType) {
            case AddressAddAddressRequestV1_1:
                try {
                    LocationIdResponse parseResponse=new LocationIdResponse(response.toString());
                    // The code is compared as the string "200"; putting the literal first keeps a
                    // null code from throwing.
                    if("200".equals(parseResponse.getCode())){
                        showToast(parseResponse.getMessage());
                        // With page code 0 the new address always becomes the saved receiving
                        // address. With 1 it does so only when the default box is checked.
                        switch (pageCode) {
                            case 0:
                                UserPrefs.setLocationId(parseResponse.getLocationId());
                                UserPrefs.setReceName(consignee);
                                UserPrefs.setRecePhone(phone);
                                // For example, "A B C" plus "Room 1" is stored as "A B CRoom 1".
                                UserPrefs.setReceLocation(regionText + detailedAddress);
                                break;
                            case 1:
                                if (cb_is_default.isChecked()) {
                                    UserPrefs.setLocationId(parseResponse.getLocationId());
                                    UserPrefs.setReceName(consignee);
                                    UserPrefs.setRecePhone(phone);
                                    UserPrefs.setReceLocation(regionText + detailedAddress);
                                }
                                break;
                            default:
                                break;
                        }
                        hideLoading();
                        // Only the add path reports RESULT_OK to the caller; the update path
                        // finishes without setting a result.
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        hideLoading();
                        showToast(parseResponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case AddressAddressDownloadRequestV1_1:
                try {
                    AddressResponse parseResponse=new AddressResponse(response.toString());
                    if("200".equals(parseResponse.getCode())){
                        et_consignee.setText(parseResponse.getContacter());
                        et_phone.setText(parseResponse.getPhone());
                        et_postalcode.setText(parseResponse.getZipcode());
                        et_detailed_address.setText(parseResponse.getAddress());
                        // "1" checks the box and "0" unchecks it; any other value leaves the box
                        // unchanged.
                        if(parseResponse.getIsDefault().equals("1")){
                            cb_is_default.setChecked(true);
                        }else if(parseResponse.getIsDefault().equals("0")) {
                            cb_is_default.setChecked(false);
                        }
                        provinceId=parseResponse.getProvinceCode();
                        cityId=parseResponse.getCityCode();
                        districtId=parseResponse.getDistrictCode();
                        tv_address.setText(parseResponse.getReceLocal());
                        regionText=parseResponse.getReceLocal();
                        // 按返回的省市区id定位选择器位置
                        for(int i=0;i<ArtDataLoader.provinceCodes.size();i++){
                            if(ArtDataLoader.provinceCodes.get(i).equals(parseResponse.getProvinceCode())){
                                for(int j=0;j<ArtDataLoader.cityCodes.get(i).size();j++){
                                    if(ArtDataLoader.cityCodes.get(i).get(j).equals(parseResponse.getCityCode())){
                                        regionPicker.setSelectOptions(i, j, 0);
                                        for(int d=0;d<ArtDataLoader.districtCodes.get(i).get(j).size();d++){
                                            if(ArtDataLoader.districtCodes.get(i).get(j).get(d).equals(parseResponse.getDistrictCode())){
                                                regionPicker.setSelectOptions(i, j, d);
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // The no-network view and loading view are cleared once the reply parses, even
                    // when the code is not "200".
                    setNoNetworkVisible(false);
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case AddressAddressUploadRequestV1_1:
                try {
                    PlainJsonResponseD parseResponse=new PlainJsonResponseD(response.toString());
                    if("200".equals(parseResponse.getCode())){
                        showToast(parseResponse.getMessage());
                        if (cb_is_default.isChecked()) {
                            // The update reply carries no location id, so the edited address's own
                            // id is stored.
                            UserPrefs.setLocationId(addressId);
                            UserPrefs.setReceName(consignee);
                            UserPrefs.setRecePhone(phone);
                            UserPrefs.setReceLocation(regionText + detailedAddress);
                        }
                        hideLoading();
                        finish();
                    }else{
                        hideLoading();
                        showToast(parseResponse.getMessage());
                    }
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
    protected void onRequestError(VolleyError error, RequestType requestType) {
        // Only a failed detail fetch shows the no-network view, which leads to onRetryNetwork.
        // Other request errors are not handled here.
        switch (requestType) {
        case AddressAddressDownloadRequestV1_1:
            setNoNetworkVisible(true);
            break;

        default:
            break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking with both analytics libraries. The page name must match the one passed in
        // onPause for start and end to pair.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("NewAddressActivity");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("NewAddressActivity");
    }
}
