/*
 * Base for the app's support-library fragments. It creates a loading dialog in onCreate, caches
 * the inflated view so it survives view recreation, and reloads data on every resume through
 * loadData. Replies from ApiRequests come back through onSuccess2 and onError2. A successful reply
 * is checked for a session-expiry code and may chain a follow-up request that buildRequest
 * returns; a failure goes to onRequestError and then hides the loading dialog. The title,
 * back-button and no-network helpers look up fixed ids in the cached view, so onCreateView must
 * have run and the layout must carry those ids.
 */
package com.syrovio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.application.MainApplication;
import com.syrovio.network.RequestTag;
import com.syrovio.utils.LoadingDialog2;
import com.syrovio.utils.PreferenceManager;
import com.lzy.okgo.OkGo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * all fragments' base class.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, RequestTag, NetUtils.ResponseCallback {
    protected View contentView;
    protected View.OnClickListener clickListener;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built here, and showLoading has no null check, so showLoading relies on
        // onCreate having run first.
        initLoadingDialog();
    }

    protected void initLoadingDialog() {
        loadingDialog = new LoadingDialog2(getContext());
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    protected void showLoading(){
        loadingDialog.show();

    }

    protected void hideLoading() {
        // The null and isShowing checks let any error path call this, even when no dialog was
        // shown.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept across view destroy and create cycles. A reused view
        // is first removed from its old parent, because a view attached to one parent cannot be
        // added to another.
        if (contentView == null) {
            contentView = createView(inflater, container);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onResume() {
        // loadData runs before super.onResume on every resume, so returning to this fragment
        // reloads its page, not only its first display.
        loadData();
        super.onResume();
    }

    /**
     * Called from onResume to load the page's data.
     */
    protected abstract void loadData();

    @Override
    public void onSuccess2(NetUtils.RequestType requestType, JSONObject response) {
        try {
            BaseResponse res = new BaseResponse(response.toString());
            // These two request types skip the session check, so a 408 code on them is left to the
            // subclass.
            if(requestType == NetUtils.RequestType.MemberCenterRequestV1_1 || requestType==NetUtils.RequestType.ShopcartShopcartListRequestV1_1){
                // no session-expiry handling for these requests
            }else if("408".equals(res.getCode())) {
                showToast(res.getMessage());
                if(UserPrefs.isLoggedIn()) {
                    PreferenceManager.getInstance(getContext()).clearUserInfo();
                    navigateTo(LoginActivity.class, null, false);
                }
            }
            // This is the chaining hook. The subclass inspects the reply and may return parameters
            // for the next request, which is dispatched with this fragment as its callback, so
            // that reply comes back here in turn. Null ends the chain. The hook also runs after a
            // 408 reply.
            BaseParams params = buildRequest(res, requestType);
            if (params != null) {
                ApiRequests.dispatchRequest(getActivity(), params, this);
            }
        } catch (JSONException e) {
            // If the reply cannot be parsed as a BaseResponse, the stack trace is printed and no
            // follow-up request is made.
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(VolleyError error, NetUtils.RequestType type) {
        // The subclass hook runs before the dialog is hidden.
        onRequestError(error, type);
        hideLoading();
    }

    /**
     * The default returns null, so no request is chained unless a subclass overrides this.
     */
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType){
    }

    protected void sendRequest(BaseParams params) {
        ApiRequests.dispatchRequest(getActivity(), params, this);
    }

    /**
     * Needs a TextView with id titleName in the layout, and makes the title visible each time it
     * is set.
     */
    protected void setTitleRes(int titleRes) {
        TextView title = (TextView) contentView.findViewById(R.id.titleName);
        title.setVisibility(View.VISIBLE);
        title.setText(titleRes);
    }

    protected void setTitleText(CharSequence text) {
        TextView title = (TextView) contentView.findViewById(R.id.titleName);
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    protected void setBackVisible(boolean visible) {
        ImageView back = (ImageView) contentView.findViewById(R.id.back);
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int stringId) {
        Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
    }


    public void navigateTo(Class<?> klass, Bundle extras, boolean closeSelf) {
        Intent intent = new Intent(getActivity(), klass);
        // FLAG_ACTIVITY_NEW_TASK is added only here, not in navigateForResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // When closeSelf is true, the host activity is finished after the next one starts; the
        // slide transition is still applied to the host.
        if (closeSelf) getActivity().finish();
        getActivity().overridePendingTransition(R.anim.new_dync_in_from_right,
                R.anim.new_dync_out_to_left);
    }

    public void navigateForResult(Class<?> klass, Bundle extras, int requestCode, boolean closeSelf){
        Intent intent = new Intent(getActivity(), klass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult with requestCode.
        startActivityForResult(intent,requestCode);
        if (closeSelf) getActivity().finish();
        getActivity().overridePendingTransition(R.anim.new_dync_in_from_right,
                R.anim.new_dync_out_to_left);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Reached through the listener that setNoNetworkVisible attaches; other ids fall
            // through for subclasses that call super.
            case R.id.rl_not_network:
                onRetryNetwork();
                break;

            default:
                break;
        }
    }

    protected void setNoNetworkVisible(boolean visible){
        RelativeLayout noNetwork = (RelativeLayout) contentView.findViewById(R.id.rl_not_network);
        // Layouts without a no-network panel are skipped silently. The click listener is attached
        // on every call, whether showing or hiding.
        if(noNetwork!=null){
            noNetwork.setVisibility(visible? View.VISIBLE : View.GONE);
            noNetwork.setOnClickListener(this);
        }
    }

    protected abstract void onRetryNetwork();

    @Override
    public void onDestroyView() {
        // Cancels OkGo requests tagged with this fragment on the application's shared client
        // before the view goes. The application must be a MainApplication for the cast to succeed.
        OkGo.cancelTag(((MainApplication)getActivity().getApplication()).okHttpClient, this);
        super.onDestroyView();
    }
}
