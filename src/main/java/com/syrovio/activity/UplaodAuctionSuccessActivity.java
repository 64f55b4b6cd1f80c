/*
 * Shows the confirmation screen reached after a work has been uploaded, with two styled buttons
 * and a back control. start launches it from any Context. onCreate inflates the layout, binds the
 * buttons and draws their backgrounds in code. onViewClicked handles all three controls, and each
 * one ends by closing this screen.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.event.YieldMarker;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品上传成功页面
 */

public class UplaodAuctionSuccessActivity extends BaseActivity {

	@BindView(R.id.btn_look_art)
	Button mBtnLookArt;
	@BindView(R.id.btn_uplaod_next)
	Button mBtnUplaodNext;

	/**
	 * Starts the screen without any extras.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, UplaodAuctionSuccessActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uplaod_auction_success);
		ButterKnife.bind(this);
		mBtnLookArt.setBackground(DrawableUtils.createRoundedStrokeDrawable(-1, 5, ResourceUtils.getColor(R.color.black_303030)));
		mBtnUplaodNext.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.F33838), 5));
	}

	/**
	 * Left empty because this screen sends no network request.
	 */
	@Override
	protected void onRetryNetwork() {

	}

	@OnClick({R.id.btn_look_art, R.id.btn_uplaod_next, R.id.back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_look_art:
				// Posts a YieldMarker on the default EventBus before closing, so subscribers
				// registered for that event learn that the user chose to view the work.
				EventBus.getDefault().post(new YieldMarker());
				finish();
				break;
			case R.id.btn_uplaod_next:
				// 继续发布作品
				UploadAuctionActivity.start(this);
				// The screen closes after starting the upload screen, which leaves that screen in
				// its place.
				finish();
				break;
			case R.id.back:
				finish();
				break;
		}
	}
}
