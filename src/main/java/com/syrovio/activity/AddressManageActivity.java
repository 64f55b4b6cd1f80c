/*
 * Lists the user's addresses and lets them add, edit, delete or make one the default. Requests go
 * through sendRequest with the stored token, and each reply comes back into buildRequest keyed by
 * its request type. Success there refreshes the shared addresses list and adapter, and failures of
 * the list request show the no-network view. Row buttons reach onNetRequest with the tapped View,
 * whose tag holds the address. Adding or editing opens NewAddressActivity, and onResume reloads
 * the list on return.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.adapter.AddressesAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.model.AddressListResponse2;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.DeleteAddressResponse;
import com.syrovio.api.model.UploadAddressResponse;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.listener.NetRequestListener;
import com.syrovio.account.UserPrefs;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddressManageActivity extends BaseActivity implements NetRequestListener {

    @BindView(R.id.lv_address)
    ListView lv_address;
    @BindView(R.id.tv_add_shipping_address)
    TextView tv_add_shipping_address;

    private AddressesAdapter adapter;
    private List<AddressesEntityV1_1> addresses = new ArrayList<>();
    /**
     * Set by onNetRequest before a delete is sent, and read again when the delete reply arrives to
     * know which entry to remove.
     */
    private AddressesEntityV1_1 selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);

        setTitleRes(R.string.title_activity_address_manage);
        setupAdapter();
        setupListeners();
    }

    private void setupAdapter() {
        adapter = new AddressesAdapter(this, addresses, this);
        lv_address.setAdapter(adapter);
    }

    private void setupListeners() {
        tv_add_shipping_address.setOnClickListener(this);
        // A default change resaves the whole address with the same id and "1" as is_default, then
        // the upload reply reloads the list.
        adapter.setOnDefaultAddressChangeLitener(new AddressesAdapter.AddressChangeListener() {
            @Override
            public void onDefaultAddressChanged(AddressesEntityV1_1 address) {
                AddressManageActivity.this.saveAddress(address.getId(), address.getContacter(), address.getPhone(), address.getZipcode(),
                        address.getProvincecode(), address.getCitycode(), address.getDistrictcode(), address.getAddress(), "1");
            }
        });
    }

    private void loadAddresses() {
        sendRequest(ApiRequests.addressListRequest(UserPrefs.getToken()));
    }

    private void deleteAddress(String id) {
        sendRequest(ApiRequests.deleteAddressRequest(UserPrefs.getToken(), id));
    }

    private void saveAddress(String address_id, String consignee, String phone, String zipcode, String provincecode, String citycode, String district,
                             String address, String is_default) {
        sendRequest(ApiRequests.uploadAddressRequest(UserPrefs.getToken(), address_id, consignee, phone, zipcode, provincecode, citycode, district, address, is_default));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_shipping_address:
                Bundle b = new Bundle();
                // Code 1 opens NewAddressActivity with no address, while the edit path sends code
                // 2 together with the address.
                b.putInt("newAddressPageCode", 1);
                navigateTo(NewAddressActivity.class, b, false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNetRequest(Object obj) {
        // The adapter passes the clicked View, and its tag must hold the AddressesEntityV1_1 for
        // that row or this cast fails.
        View v = (View) obj;
        this.selectedAddress = (AddressesEntityV1_1) v.getTag();
        Bundle b;
        switch (v.getId()) {
            case R.id.tv_address_del:
                // Loading stays visible through the delete and the list reload that follows a
                // success; the list reply is what hides it.
                showLoading();
                deleteAddress(this.selectedAddress.getId());
                return;
            case R.id.tv_address_update:
                b = new Bundle();
                b.putInt("newAddressPageCode", 2);
                b.putSerializable("addressesEntity", this.selectedAddress);
                navigateTo(NewAddressActivity.class, b, false);
                return;
            default:
                return;
        }
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestID) {
        switch (requestID) {
            case AddressAddressListRequestV1_1:
                try {
                    // Any reply other than "200" leaves the current list unchanged but still hides
                    // loading and the no-network view.
                    AddressListResponse2 address_list_response = new AddressListResponse2(response.toString());
                    if ("200".equals(address_list_response.getCode())) {
                        this.addresses.clear();
                        this.addresses.addAll(address_list_response.getAddresses());
                        this.adapter.notifyDataSetChanged();
                    }
                    setNoNetworkVisible(false);
                    hideLoading();
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case AddressDeleteAddressRequestV1_1:
                try {
                    DeleteAddressResponse delete_address_response = new DeleteAddressResponse(response.toString());
                    if ("200".equals(delete_address_response.getCode())) {
                        // Removes locally first, so the row disappears before the reload that
                        // follows confirms the server's list.
                        this.addresses.remove(this.selectedAddress);
                        this.adapter.notifyDataSetChanged();
                        // If this was the last address, for example one entry deleted leaving size
                        // 0, the cached receiver id, name, phone and location are blanked so
                        // nothing points at the removed address.
                        if (this.addresses.size() == 0) {
                            UserPrefs.setLocationId("");
                            UserPrefs.setReceName("");
                            UserPrefs.setRecePhone("");
                            UserPrefs.setReceLocation("");
                        }
                        loadAddresses();
                        showToast(delete_address_response.getMessage());
                    } else {
                        // On a failed delete no reload happens, so loading must be hidden here
                        // directly.
                        hideLoading();
                        showToast(delete_address_response.getMessage());
                    }
                    break;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    break;
                }
            case AddressAddressUploadRequestV1_1:
                try {
                    UploadAddressResponse upload_address_response = new UploadAddressResponse(response.toString());
                    // On success a reload is sent and loading is hidden at once, without waiting
                    // for the list reply.
                    if ("200".equals(upload_address_response.getCode())) {
                        loadAddresses();
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(upload_address_response.getMessage());
                    }
                    break;
                } catch (JSONException e22) {
                    e22.printStackTrace();
                    break;
                }
            default:
                break;
        }
        // Every branch returns null, so callers of this override get no parameters back.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestID) {
        // Only list failures show the no-network view; delete and upload failures are ignored
        // here, so a failed delete can leave loading shown.
        switch (requestID) {
            case AddressAddressListRequestV1_1:
                setNoNetworkVisible(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The reload runs each time the screen returns, which picks up addresses added or edited
        // in NewAddressActivity.
        showLoading();
        loadAddresses();
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddressManageActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddressManageActivity");
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadAddresses();
    }
}
