/*
 * Shows the user's saved addresses in a list and returns the tapped one to the caller as a result.
 * Each onResume shows the loading state and fetches the list through ApiClient. The callback
 * refills the addresses list that the adapter reads, and a failure shows the no-network view,
 * whose retry repeats the fetch. The title's right text opens AddressManageActivity, and returning
 * from it refetches through onResume.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.adapter.AddressesAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AddressListResponse;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.baidu.mobstat.StatService;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_address_listview)
    ListView lv_address_listview;
    /**
     * Shared by reference with the adapter. It is only cleared and refilled, never reassigned, and
     * each refill is followed by notifyDataSetChanged.
     */
    private List<AddressesEntityV1_1> addresses = new ArrayList<>();
    private AddressesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);

        setTitleRes(R.string.title_activity_address_list);
        setTitleRightText("\u7ba1\u7406", this);
        setupAdapter();
        setupListeners();
    }

    private void setupAdapter() {
        // The third argument is null here, while the manage screen passes itself as the adapter's
        // listener.
        adapter = new AddressesAdapter(this, addresses, null);
        lv_address_listview.setAdapter(adapter);
    }

    private void setupListeners() {
        lv_address_listview.setOnItemClickListener(this);
    }

    private void loadAddresses() {
        // The cast in onSuccess relies on AddressListResponse.class being passed here as the
        // expected response type.
        ApiClient.get(this, "Address/AddressList", new BaseParams(), true, AddressListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                onAddressesLoaded((AddressListResponse) response);
            }

            // Replaces the whole list, so three cached entries and a response holding two leave
            // exactly two; hideLoading and hiding the no-network view happen only on this success
            // path.
            public void onAddressesLoaded(AddressListResponse response) {
                AddressListActivity.this.addresses.clear();
                AddressListActivity.this.addresses.addAll(response.getAddresses());
                AddressListActivity.this.adapter.notifyDataSetChanged();

                AddressListActivity.this.hideLoading();
                AddressListActivity.this.setNoNetworkVisible(false);
            }

            @Override
            public void onError(Response response) {
                AddressListActivity.this.setNoNetworkVisible(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the title's right text is handled here; other ids fall through after BaseActivity
        // has seen the click.
        switch (v.getId()) {
            case R.id.tv_title_right:
                navigateTo(AddressManageActivity.class, null, false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_address_listview:
                Intent intent = new Intent();
                // The position indexes addresses directly, which matches the rows because the
                // adapter was built on this same list.
                intent.putExtra("addressesEntity", this.addresses.get(position));
                setResult(RESULT_OK, intent);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen returns to the front, so edits made on the manage screen
        // appear here.
        showLoading();
        loadAddresses();
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddressListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddressListActivity");
    }

    @Override
    protected void onRetryNetwork() {
        loadAddresses();
    }
}
