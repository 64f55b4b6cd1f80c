/*
 * Shows a bottom-style mounting picker popup in which the first radio group chooses between no
 * mounting and a frame, and the second group picks the frame colour. Both group listeners write
 * the shared result and type strings and refresh the type and price labels. The confirm button
 * checks those two strings before passing them to the registered listener. Every dismissal
 * restores the host window alpha to 1.
 */
package com.syrovio.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.activity.R;
import com.bumptech.glide.RequestManager;

/**
 * 装裱选择弹窗
 */
public class MountingPop {

	private TextView tv_mounting_type;
	private TextView tv_mounting_price;
	private RadioButton rb_nomounting;
	private RadioButton rb_frame;
	private RadioButton rb_gold;
	private RadioButton rb_silvery;
	private ImageView iv_thumbnail;
	private ImageView iv_close;
	private TextView tv_sure;
	private RadioGroup rg_server;
	private RadioGroup rg_color;

	private OnSelectListener mOnSelectListener;

	private PopupWindow sharePopup;
	/**
	 * Chosen service label; it stays null until a service radio button is checked, which the
	 * confirm button reports as "nothing selected".
	 */
	private String result;
	/**
	 * Frame colour label, kept empty for no mounting or a frame without a colour; confirm rejects
	 * a frame with an empty type.
	 */
	private String type;
	private String imgurl;
	/**
	 * Artwork price shown alone for no mounting or an uncoloured frame; it is unboxed in the frame
	 * sums, so it must be non-null once a colour is picked.
	 */
	private Double artprice;
	/**
	 * Extra cost added to the artwork price only when a frame colour is chosen.
	 */
	private int mountingprice;

	private RequestManager mRequestManager;

	public MountingPop(Context context, RequestManager requestManager, String imgurl, Double price, int mprice) {
		this.imgurl = imgurl;
		this.artprice = price;
		this.mountingprice = mprice;
		this.mRequestManager = requestManager;
		// The layout is inflated with no parent, so all child views and listeners exist as soon as
		// the constructor returns.
		initSharePopup(context, null);
	}

	private void initSharePopup(final Context context, ViewGroup parent) {
		View view = View.inflate(context, R.layout.pop_art_mounting, parent);
		// The final true makes the popup focusable, so it takes key and touch focus while shown.
		sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setAnimationStyle(R.style.PopAnimTools);
		// A transparent background is set alongside outside-touchable so taps outside the content
		// close the popup.
		sharePopup.setBackgroundDrawable(new ColorDrawable(0));

		iv_close = (ImageView) view.findViewById(R.id.iv_close);
		iv_thumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
		tv_mounting_price = (TextView) view.findViewById(R.id.tv_mounting_price);
		tv_mounting_type = (TextView) view.findViewById(R.id.tv_mounting_type);
		tv_sure = (TextView) view.findViewById(R.id.tv_sure);
		rb_nomounting = (RadioButton) view.findViewById(R.id.rb_nomounting);
		rb_frame = (RadioButton) view.findViewById(R.id.rb_frame);
		rb_gold = (RadioButton) view.findViewById(R.id.rb_gold);
		rb_silvery = (RadioButton) view.findViewById(R.id.rb_silvery);
		rg_server = (RadioGroup) view.findViewById(R.id.rg_server);
		rg_color = (RadioGroup) view.findViewById(R.id.rg_color);

		if (!TextUtils.isEmpty(imgurl)) {
			mRequestManager.load(imgurl).into(iv_thumbnail);
		}
		// The price label starts blank until a service is checked, because no price applies before
		// a choice.
		tv_mounting_price.setText("");

		rg_server.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			@SuppressLint({ "ResourceAsColor", "ResourceType" })
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_nomounting:
					// Disabling the colour buttons does not clear their checked state, so a colour
					// picked earlier comes back into effect if the frame is chosen again.
					rb_gold.setEnabled(false);
					rb_silvery.setEnabled(false);
					rb_gold.setBackgroundResource(R.drawable.rb_mounting_unable);
					rb_gold.setTextColor(Color.LTGRAY);
					rb_silvery.setBackgroundResource(R.drawable.rb_mounting_unable);
					rb_silvery.setTextColor(Color.LTGRAY);

					result = "无需装裱";
					type = "";
					tv_mounting_price.setText("￥"+String.valueOf(artprice));
					tv_mounting_type.setText("已选择：无需装裱");
					break;
				case R.id.rb_frame:

					rb_gold.setEnabled(true);
					rb_silvery.setEnabled(true);
					rb_gold.setBackgroundResource(R.drawable.rb_mounting_selector);
					rb_gold.setTextColor(context.getResources().getColorStateList(R.drawable.rb_mounting_text_color_selector));
					rb_silvery.setBackgroundResource(R.drawable.rb_mounting_selector);
					rb_silvery.setTextColor(context.getResources().getColorStateList(R.drawable.rb_mounting_text_color_selector));
					
					// The earlier colour choice is re-read here because the colour group does not
					// fire again when only the service changes.
					if (rb_gold.isChecked()) {
						tv_mounting_type.setText("已选择：合成框,金色");
						result = "合成框";
						type = "金色";
						// Double plus int yields a double, so for example 100.0 and 30 display as
						// "￥130.0".
						tv_mounting_price.setText("￥" + (artprice + mountingprice));
					} else if(rb_silvery.isChecked()) {
						tv_mounting_type.setText("已选择：合成框,银色");
						result = "合成框";
						type = "银色";
						tv_mounting_price.setText("￥" + (artprice + mountingprice));
					} else {
						tv_mounting_type.setText("已选择：合成框");
						result = "合成框";
						type = "";
						tv_mounting_price.setText("￥" + String.valueOf(artprice));
					}
					
					break;
				default:
					break;
				}
			}
		});

		rg_color.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_gold:
					result = "合成框";
					type = "金色";
					// Unlike the service listener, this label shows only the service name without
					// the colour.
					tv_mounting_type.setText("已选择："+result);
					tv_mounting_price.setText("￥" + (artprice + mountingprice));
					break;
				case R.id.rb_silvery:
					result = "合成框";
					type = "银色";
					tv_mounting_type.setText("已选择："+result);
					tv_mounting_price.setText("￥" + (artprice + mountingprice));
					break;

				default:
					break;
				}
			}
		});

		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
			}
		});

		tv_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A frame is accepted only with a colour, while "no mounting" passes with an empty
				// type.
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(context, "请先选择装裱服务", Toast.LENGTH_SHORT).show();
				} else if ("合成框".equals(result) && TextUtils.isEmpty(type)) {
					Toast.makeText(context, "请选择画框颜色", Toast.LENGTH_SHORT).show();
				} else {
					// With no listener registered, a valid confirm does nothing and the popup
					// stays open.
					if (mOnSelectListener != null) {
						mOnSelectListener.setSureResult(result, type);
						sharePopup.dismiss();
					}
				}
			}
		});

		sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Whatever dims the window, every dismiss path, whether close, confirm, outside
				// touch or dismiss(), resets it to fully opaque here.
				setAlpha(1f, context);
			}
		});
	}

	public void setAlpha(float alpha, Context context) {
		if (context != null) {
			// The context is cast to Activity, so a non-null context must be an Activity for this
			// to work.
			WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
			lp.alpha = alpha;
			((Activity) context).getWindow().setAttributes(lp);
		}
	}

	/**
	 * Returns the service label only, not the colour, and null before any choice.
	 */
	public String getMountResult() {
		return result;
	}

	public interface OnSelectListener {
		public void setSureResult(String result, String type);
	}

	public void setOnSelectListener(OnSelectListener l) {
		mOnSelectListener = l;
	}

	public void showAtLocation(Context context, View parent, int gravity, int x, int y) {
		sharePopup.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		sharePopup.dismiss();
	}
}
