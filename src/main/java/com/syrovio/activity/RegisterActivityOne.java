/*
 * First registration step, where the user picks one of two identities with checkboxes and then
 * moves on to RegisterActivityTwo. onCheckedChanged keeps the two boxes mutually exclusive and
 * stores the choice in userKind as "1" for cb_normal or "2" for cb_artist. onClick passes that
 * choice as the kindid extra, or shows a centered toast when nothing was picked. A posted Back
 * event whose isBack is true closes the screen.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.Back;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivityOne extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.cb_normal)
	CheckBox cb_normal;
	@BindView(R.id.cb_artist)
	CheckBox cb_artist;
	@BindView(R.id.btn_next)
	TextView btn_next;
	/**
	 * Null until a box is checked, then "1" or "2".
	 */
	private String userKind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the layout is set, and unregistered in onDestroy before super runs.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_register_one);
		ButterKnife.bind(this);
		setTitleText("注册");

		setListeners();
	}

	@Subscribe
	public void onEventMainThread(Back back) {
		if (back.isBack()) {
			finish();
		}

	}

	private void setListeners() {
		btn_next.setOnClickListener(this);
		cb_normal.setOnCheckedChangeListener(this);
		cb_artist.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_next:
			if (TextUtils.isEmpty(userKind)) {
				Toast toast =  Toast.makeText(getApplicationContext(),"请选择你的注册身份",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("kindid", userKind);
				navigateTo(RegisterActivityTwo.class, bundle, false);
			}
			break;

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int resId = buttonView.getId();
		switch (resId) {
		case R.id.cb_artist:
			if (isChecked) {
				userKind = "2";
				// Unchecking the other box calls this listener again with isChecked false, which
				// changes nothing, so the two handlers never loop.
				cb_normal.setChecked(false);
			}
			break;
		case R.id.cb_normal:
			if (isChecked) {
				userKind = "1";
				cb_artist.setChecked(false);
			}
			break;
		}

	}

	@Override
	protected void onRetryNetwork() {

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected BaseParams buildRequest(BaseResponse baseResponse,
			RequestType type) {
		return null;
	}

	@Override
	protected void onRequestError(VolleyError error, RequestType type) {

	}

}
