/*
 * Screen for shipping one order. It reads the order id and type from its extras, loads and shows
 * the receiver's name, phone and address, and lets the user pick a courier from a popup and type
 * or receive a tracking number. The courier id in expressCompanyId and the text in etNum together
 * decide whether the sure button is enabled, and three places recheck that: the text watcher, the
 * end of onClick, and a tracking number arriving as a ValueHolder event. Submitting sends
 * Order/OrderExpress. On success it posts LinkMarker on the default EventBus and closes the
 * screen.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.GetOrderAddressResponse;
import com.syrovio.event.LinkMarker;
import com.syrovio.event.ValueHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliverActivity extends BaseActivity {
  @BindView(R.id.order_rece_name)
  TextView orderReceName;
  @BindView(R.id.order_rece_tel)
  TextView orderReceTel;
  @BindView(R.id.order_rece_address)
  TextView orderReceAddress;
  @BindView(R.id.et_num)
  EditText etNum;
  @BindView(R.id.sure)
  TextView sure;
  @BindView(R.id.activityDeliverActivity)
  LinearLayout activityDeliverActivity;
  private OptionsPopupWindow popupWindow;
  private String orderId;
  /**
   * An empty string means no courier has been chosen yet. onClick sets it to "1" through "11",
   * matching the popup row that was tapped, and this value is sent as expresscompid.
   */
  private String expressCompanyId = "";
  /**
   * Read from the is_aution extra and sent unchanged as the type parameter of both requests.
   */
  private String isAuction;
  @BindView(R.id.express_company)
  TextView expressCompany;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_deliver);
    ButterKnife.bind(this);
    // Registering here lets scanOrderEvent receive values; onDestroy unregisters.
    EventBus.getDefault().register(this);
    setTitleText("立即发货");
    // These extra keys must match the ones written by start.
    orderId = getIntent().getStringExtra("orderid");
    isAuction = getIntent().getStringExtra("is_aution");

    // Edits to the number re-evaluate the button. onClick re-evaluates it after a company is
    // picked.
    etNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Example: with courier "3" chosen and the field cleared, the button is disabled; typing
        // any character enables it again.
        if (expressCompanyId.isEmpty() || etNum.getText().toString().isEmpty()) {
          sure.setEnabled(false);
        } else {
          sure.setEnabled(true);
        }
      }
    });

    loadOrderAddress();
  }

  /**
   * Launches the screen. id becomes orderId and type becomes isAuction, and both are sent with
   * every request this screen makes.
   */
  public static void start(Context context, String id, String type) {
    Intent intent = new Intent(context, DeliverActivity.class);
    intent.putExtra("orderid", id);
    intent.putExtra("is_aution", type);
    context.startActivity(intent);

  }

  private void loadOrderAddress() {
    BaseParams params = new BaseParams();
    params.put("orderid", orderId);
    params.put("type", isAuction);
    ApiClient.get(this, "Order/getOrderAddress", params, true,
      GetOrderAddressResponse.class, new ResultCallback() {
        @Override
        public void onSuccess(Object response) {
          showAddress((GetOrderAddressResponse) response);
        }

        // Fills the three receiver views from the response data and leaves sure disabled until a
        // courier and a number are both present.
        private void showAddress(GetOrderAddressResponse response) {
          hideLoading();
          orderReceName.setText(response.getData().getMember_name());
          orderReceTel.setText(response.getData().getMobile());
          orderReceAddress.setText(response.getData().getAddress_name());
          sure.setEnabled(false);
        }

        @Override
        public void onError(Response response) {
          hideLoading();
          showToast("获取地址信息失败");
          sure.setEnabled(true);
        }
      });
  }

  @Override
  protected void onRetryNetwork() {
  }

  /**
   * Labels the eleven popup rows and passes this activity to each one. onClick then handles the
   * row ids tv_options1 to tv_options11.
   */
  private void showExpressPopup(View view, int gravity, int x, int y) {
    popupWindow = OptionsPopupWindow.getInstence(this);
    popupWindow.setoptions1Text("顺丰速运", this);
    popupWindow.setoptions2Text("圆通快递", this);
    popupWindow.setoptions3Text("申通快递", this);
    popupWindow.setoptions4Text("中通快递", this);
    popupWindow.setoptions5Text("韵达快递", this);
    popupWindow.setoptions6Text("EMS", this);
    popupWindow.setoptions7Text("天天快递", this);
    popupWindow.setoptions8Text("宅急送", this);
    popupWindow.setoptions9Text("平邮", this);
    popupWindow.setoptions10Text("百世快递", this);
    popupWindow.setoptions11Text("其他", this);
    popupWindow.showAtLocation(view, gravity, x, y);
    popupWindow.setAlpha(0.4f, this);
  }



  @Override
  @OnClick({R.id.item, R.id.scan_num, R.id.sure})
  public void onClick(View view) {
    // Every branch, including a popup row pick, falls through to the last line of this method,
    // which recomputes the enabled state of sure.
    switch (view.getId()) {
      case R.id.item:
        showExpressPopup(activityDeliverActivity, Gravity.BOTTOM, 0, 0);
        break;
      case R.id.scan_num:
        ZBarActivity.start(this);
        break;
      case R.id.sure:
        // Submits only when both a courier id and a tracking number are present, which is the same
        // test that enables the button.
        if (expressCompanyId.isEmpty() || etNum.getText().toString().isEmpty()) {
        } else {
          submitDelivery();
        }
        break;
      // Each row case dismisses the popup, shows the courier's name and stores its id. For
      // example, tv_options3 shows 申通快递 and sets "3".
      case R.id.tv_options1:
        popupWindow.dismiss();
        expressCompany.setText("顺丰速运");
        expressCompanyId = "1";
        break;
      case R.id.tv_options2:
        popupWindow.dismiss();
        expressCompany.setText("圆通快递");
        expressCompanyId = "2";
        break;
      case R.id.tv_options3:
        popupWindow.dismiss();
        expressCompany.setText("申通快递");
        expressCompanyId = "3";
        break;
      case R.id.tv_options4:
        popupWindow.dismiss();
        expressCompany.setText("中通快递");
        expressCompanyId = "4";
        break;
      case R.id.tv_options5:
        popupWindow.dismiss();
        expressCompany.setText("韵达快递");
        expressCompanyId = "5";
        break;
      case R.id.tv_options6:
        popupWindow.dismiss();
        expressCompany.setText("EMS");
        expressCompanyId = "6";
        break;
      case R.id.tv_options7:
        popupWindow.dismiss();
        expressCompany.setText("天天快递");
        expressCompanyId = "7";
        break;
      case R.id.tv_options8:
        popupWindow.dismiss();
        expressCompany.setText("宅急送");
        expressCompanyId = "8";
        break;
      case R.id.tv_options9:
        popupWindow.dismiss();
        expressCompany.setText("平邮");
        expressCompanyId = "9";
        break;
      case R.id.tv_options10:
        popupWindow.dismiss();
        expressCompany.setText("百世快递");
        expressCompanyId = "10";
        break;
      case R.id.tv_options11:
        popupWindow.dismiss();
        expressCompany.setText("其他");
        expressCompanyId = "11";
        break;
    }
    sure.setEnabled(!expressCompanyId.isEmpty() && !etNum.getText().toString().isEmpty());
  }

  /**
   * Receives a ValueHolder posted on the default EventBus and puts its value into etNum. Setting
   * the text fires the watcher, so sure is rechecked.
   */
  @Subscribe
  public void scanOrderEvent(ValueHolder single) {
    Log.e("tag", "scanOrderEvent: ");
    etNum.setText(single.getValue());
  }

  /**
   * Sends the order id, courier id, tracking number and type. On error the screen stays open with
   * its inputs intact, so the user can submit again.
   */
  private void submitDelivery() {
    BaseParams params = new BaseParams();
    params.put("orderid", orderId);
    params.put("expresscompid", expressCompanyId);
    params.put("expressno", etNum.getText().toString());
    params.put("type", isAuction);
    ApiClient.get(this, "Order/OrderExpress", params, false,
      BaseResponse.class, new ResultCallback() {
        @Override
        public void onSuccess(Object response) {
          handleSubmitResult((BaseResponse) response);
        }

        private void handleSubmitResult(BaseResponse response) {
          Log.e("tag", "onSuccess: " + response.getCode());
          showToast("发货成功");
          // Posted before finish so that other subscribers can react to the completed shipment.
          EventBus.getDefault().post(new LinkMarker());
          finish();
        }

        @Override
        public void onError(Response response) {
          Log.e("tag", "onError: " + response.code());
          showToast("发货失败");
        }
      });
  }

  @Override
  protected void onDestroy() {
    // Unregisters before super.onDestroy so that no later event reaches scanOrderEvent on a
    // destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
