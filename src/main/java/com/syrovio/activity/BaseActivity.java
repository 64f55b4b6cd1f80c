/*
 * Common base for the app's screens. It registers each activity with ActivityStackManager between
 * onCreate and onDestroy, owns one loading dialog, and offers title-bar, toast, navigation and
 * no-network helpers. Network answers come back through onSuccess2 and onError2. onSuccess2 first
 * sends a logged-in user to LoginActivity on a 408 code, then asks the subclass's buildRequest for
 * a follow-up request. sendRequest dispatches that request with this activity as callback again,
 * so a screen can chain several calls. Subclasses that override onClick call super.onClick to keep
 * the no-network retry.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.app.ActivityStackManager;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.net.NetUtils;
import com.syrovio.network.RequestTag;
import com.syrovio.utils.LoadingDialog2;
import com.syrovio.utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * all activities' base class, the counterpart of BaseFragment.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, RequestTag, NetUtils.ResponseCallback {

    /**
     * Created in onCreate, so calling showLoading before super.onCreate would throw. Taps outside
     * the dialog do not dismiss it.
     */
    private LoadingDialog2 loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Registration follows super.onCreate and is undone in onDestroy before super.onDestroy,
        // so the stack holds this activity only while it is alive.
        ActivityStackManager.getInstance().add(this);
    }

    /** The title bar's back arrow closes the screen; a screen that binds the arrow itself replaces this. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    protected LoadingDialog2 getLoadingDialog() {
        return loadingDialog;
    }

    protected void showLoading() {
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess2(NetUtils.RequestType requestType, JSONObject response) {
        try {
            // Building BaseResponse can throw JSONException. In that case the error is only
            // printed, and neither the 408 check nor buildRequest runs.
            BaseResponse res = new BaseResponse(response.toString());
            // Answers of type MemberCenterRequestV1_1 and ShopcartShopcartListRequestV1_1 skip the
            // 408 check, so they never cause a logout here.
            if (requestType == NetUtils.RequestType.MemberCenterRequestV1_1 || requestType == NetUtils.RequestType.ShopcartShopcartListRequestV1_1) {
                // no session-expiry handling for these requests
            } else if ("408".equals(res.getCode())) {
                showToast(res.getMessage());
                // Stored user data is cleared and LoginActivity opened only for a logged-in user,
                // and this screen stays open underneath because closeSelf is false. A logged-out
                // user only sees the message.
                if (UserPrefs.isLoggedIn()) {
                    PreferenceManager.getInstance(this).clearUserInfo();
                    navigateTo(LoginActivity.class, null, false);
                }
            }
            // Reached for every parsed answer, a 408 one included, so buildRequest also sees that
            // response; returning null ends the chain. The success path never dismisses the
            // loading dialog here.
            BaseParams params = buildRequest(res, requestType);
            if (params != null) {
                sendRequest(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(VolleyError error, NetUtils.RequestType type) {
        // Failures always dismiss the loading dialog, after the subclass's onRequestError has run.
        onRequestError(error, type);
        hideLoading();
    }

    /**
     * Default is no follow-up request. A subclass returns the next params for the given response
     * and type, and onSuccess2 sends them.
     */
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
    }

    /**
     * FileParams go out as a file upload and anything else as a JSON post; the answer returns to
     * this activity's onSuccess2 or onError2.
     */
    protected void sendRequest(BaseParams params) {
        ApiRequests.dispatchRequest(this, params, this);
    }

    protected void setTitleRes(int titleRes) {
        setTitleText(getString(titleRes));
    }

    /**
     * The layout must contain titleName, because there is no null check here, unlike in
     * setNoNetworkVisible.
     */
    protected void setTitleText(CharSequence text) {
        TextView title = (TextView) findViewById(R.id.titleName);
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    protected void setTitleRightText(String text, View.OnClickListener listener) {
        TextView right = (TextView) findViewById(R.id.tv_title_right);
        right.setVisibility(View.VISIBLE);
        right.setText(text);
        right.setOnClickListener(listener);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the title bar lays out as if there were no back arrow.
     */
    protected void setBackVisible(boolean visible) {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    protected void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * overridePendingTransition runs after startActivity and the optional finish, which is where
     * Android applies the slide animation to that switch.
     */
    public void navigateTo(Class<?> klass, Bundle extras, boolean closeSelf) {
        Intent intent = new Intent(this, klass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (closeSelf) finish();
        overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
    }

    public void navigateForResult(Class<?> klass, Bundle extras, int requestCode, boolean closeSelf) {
        Intent intent = new Intent(this, klass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
        if (closeSelf) finish();
        overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_not_network:
                onRetryNetwork();
                break;

            default:
                break;
        }
    }

    /**
     * Layouts without rl_not_network are skipped. When the view exists, a tap on it reaches
     * onClick and so onRetryNetwork.
     */
    protected void setNoNetworkVisible(boolean visible) {
        RelativeLayout noNetwork = (RelativeLayout) findViewById(R.id.rl_not_network);
        if (noNetwork != null) {
            noNetwork.setVisibility(visible ? View.VISIBLE : View.GONE);
            noNetwork.setOnClickListener(this);
        }
    }

    protected void onRetryNetwork() {
    }
}
