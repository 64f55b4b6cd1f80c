/*
 * Dialog for binding a phone number. The get-code button fetches a code token from
 * Member/GetToken, then asks Member/GetAuthCode to send a code to the entered number, then starts
 * a 60-second countdown that keeps the button disabled. The bind button checks the inputs and
 * calls Member/ChangeMobile; on success it posts a ShareMarker on the default EventBus and
 * dismisses. The token from the first call is held in a field between the two requests, and every
 * request carries the appToken stored in PreferenceManager. ButterKnife supplies the views, which
 * are cleared in onDestroyView along with the countdown subscription.
 */
package com.syrovio.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.GetAuthCodeResponse;
import com.syrovio.bean.GetCodeTokenResponse;
import com.syrovio.event.ShareMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AppUtils;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observer;

public class BindPhoneDaialogFragment extends DialogFragment implements RequestTag{
    /**
     * Countdown length in seconds; the timer emits this many values plus one.
     */
    private final int countdownSeconds = 60;

    private Unbinder unbinder;

    @BindView(R.id.et_bind_phone)
    EditText mEtBindPhone;
    @BindView(R.id.et_gind_verify)
    EditText mEtGindVerify;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_bind_phone)
    Button mBtnBindPhone;
    private View rootView;
    /**
     * Set from the Member/GetToken reply and sent as codetoken in the auth-code request. It stays
     * null until the first reply arrives.
     */
    private String codeToken;
    private Subscription countdownSubscription;

    public BindPhoneDaialogFragment() {
    }

    public static BindPhoneDaialogFragment newInstance() {
        BindPhoneDaialogFragment fragment = new BindPhoneDaialogFragment();
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sizing is done in onResume, after the dialog window exists: 270 dp wide via
        // ScreenUtils.dp2px, wrapped height, centred, 0.6 dim, and closable by touching outside.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(0.6f);
            window.setLayout(ScreenUtils.dp2px(getActivity(), 270), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, so it is done while the
        // view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_bind_phone, container, false);
        // Binding fills the @BindView fields and the get-code click handler; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        mBtnBindPhone.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.F33838),5));
        mBtnBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only length is checked: at least 11 characters for the phone and at least 5 for
                // the code. Otherwise a short toast asks for valid input and no request is sent.
                if(!TextUtils.isEmpty(mEtBindPhone.getText().toString()) && !TextUtils.isEmpty(mEtGindVerify.getText().toString()) &&
                        mEtBindPhone.getText().toString().length() >=11 && mEtGindVerify.getText().toString().length() >= 5){
                    bindPhone();
                }else {
                    Toast.makeText(getActivity(),"请输入正确的手机号和验证码",Toast.LENGTH_SHORT).show();
                }

            }
        });
        return rootView;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views and unsubscribing stops further ticks, so a running
        // countdown does not write to views that are gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels any OkGo requests whose tag is this fragment.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }


    @OnClick({R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                requestCodeToken();
                break;
            default:
                break;
        }
    }

    private void startCountdown() {
        // interval(0, 1 s) emits 0 at once and then one value per second. take(61) with the map
        // yields 60, 59, …, 0, so the button reads "60S" first and "0S" about 60 seconds later,
        // then completes.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countdownSeconds - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Disables the button as soon as the timer is subscribed.
                        mBtnGetCode.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                       updateCountdown((Long) o);
                    }

                    @Override
                    public void onCompleted() {
                        // On completion the button is enabled again and gets its original label
                        // back.
                        mBtnGetCode.setEnabled(true);
                        mBtnGetCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mBtnGetCode != null) {
                            mBtnGetCode.setEnabled(true);
                            mBtnGetCode.setText("获取验证码");
                        }
                    }

                    public void updateCountdown(Long integer) {
                        if (mBtnGetCode != null) {
                            mBtnGetCode.setText(integer +"S");
                        }
                    }
                });
    }

    private void requestCodeToken() {
        // Disabled up front so repeated taps cannot start a second token request while one is
        // pending; each error path enables it again.
        mBtnGetCode.setEnabled(false);

        BaseParams params = new BaseParams();
        System.out.println("~~~~~~~~~~~~~~~~getCodeToken~~~~~~~~~~~~~~~~~~~~~" + PreferenceManager.getInstance(getActivity()).getCodeToken());
        params.put("appToken",PreferenceManager.getInstance(getActivity()).getCodeToken());
        // The reply's token is stored and used at once for the auth-code request, so the two calls
        // always run in this order.
        ApiClient.get(this, "Member/GetToken", params, false, GetCodeTokenResponse.class, new ResultCallback<GetCodeTokenResponse>() {
            @Override
            public void onSuccess(GetCodeTokenResponse response) {
                onCodeTokenReceived(response);
            }

            @Override
            public void onError(Response errorMsg) {
                mBtnGetCode.setEnabled(true);
            }

            public void onCodeTokenReceived(GetCodeTokenResponse response) {
                codeToken = response.getCodetoken();
                requestAuthCode();
            }
        });
    }

    private void requestAuthCode() {
        mBtnGetCode.setEnabled(false);

        String ip = AppUtils.getIpAddress(getActivity());
        BaseParams params = new BaseParams();
        params.put("mobile", mEtBindPhone.getText().toString());
        // The type value "2" is sent as is; bindPhone sends the same value.
        params.put("type", "2");
        params.put("ip", ip);
        params.put("codetoken", codeToken);
        params.put("appToken",PreferenceManager.getInstance(getActivity()).getCodeToken());

        ApiClient.get(this, "Member/GetAuthCode", params, false, GetAuthCodeResponse.class, new ResultCallback<GetAuthCodeResponse>() {
            @Override
            public void onSuccess(GetAuthCodeResponse response) {
                onAuthCodeSent(response);
            }
            @Override
            public void onError(Response errorMsg) {
                Toast.makeText(getActivity(),"验证码发送失败",Toast.LENGTH_SHORT).show();
                // On failure a toast is shown and the button is enabled for another try.
                mBtnGetCode.setEnabled(true);
            }

            public void onAuthCodeSent(GetAuthCodeResponse response) {
                mBtnGetCode.setEnabled(false);
                // The button stays disabled while the countdown runs; the countdown's completion
                // enables it again.
                startCountdown();
            }
        });
    }

    private void bindPhone(){
        BaseParams params = new BaseParams();
        params.put("phone", mEtBindPhone.getText().toString());
        params.put("authcode", mEtGindVerify.getText().toString());
        params.put("type","2");
        params.put("appToken",PreferenceManager.getInstance(getActivity()).getCodeToken());
        // Uses the network package's BaseResponse, not the api.model one that BaseFragment uses. A
        // failure shows a toast and leaves the dialog open.
        ApiClient.get(this,"Member/ChangeMobile",params,false, com.syrovio.network.BaseResponse.class, new ResultCallback<com.syrovio.network.BaseResponse>() {
            @Override
            public void onSuccess( com.syrovio.network.BaseResponse response) {
                onBindSuccess(response);
            }
            @Override
            public void onError(Response errorMsg) {
                Toast.makeText(getActivity(),"绑定失败请重试",Toast.LENGTH_SHORT).show();
            }

            public void onBindSuccess(com.syrovio.network.BaseResponse response) {
                // Listeners for ShareMarker learn that the binding succeeded before the dialog
                // closes.
                EventBus.getDefault().post(new ShareMarker());
                dismiss();
            }

        });
    }
}
