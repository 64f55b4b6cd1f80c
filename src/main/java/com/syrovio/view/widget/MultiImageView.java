/*
 * Lays out a list of image thumbnails as one large picture or as a grid of rows with two columns
 * for two images and three columns otherwise. The grid size depends on the view's own width, which
 * is unknown at first. Until then, setList builds only a placeholder child, and onMeasure records
 * the exact width and calls setList again to compute cell sizes and rebuild the rows. Each cell is
 * inflated from a shared layout and filled asynchronously by Glide.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.ImageInfo;
import com.syrovio.commentweight.CustomerCenterCropTransform;
import com.syrovio.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 用于展示条目图片的自定义组件，1-3张图片会平分一行空间,超过3张会分行平均布局
 */
public class MultiImageView extends LinearLayout {
	/** 照片的Url列表 */
	private List<ImageInfo> imagesList;

	/** 长度 单位为Pixel **/
	public int MAX_WIDTH = 0;
	/** 宽和高 单位为Pixel **/
	private int pxMoreWandH = 0;
	/** 单图 **/
	private LinearLayout.LayoutParams onePicPara;
	/** 多于1张图时的布局参数 **/
	private FrameLayout.LayoutParams morePara;
	/**
	 * Cells in the first column use these params, which have no left margin, so rows stay flush
	 * with the left edge.
	 */
	private FrameLayout.LayoutParams moreParaColumnFirst;
	/** 横竖间隔 **/
	private int pxImagePadding = ScreenUtils.dp2px(getContext(), 5);
	/** 监听 **/
	private OnItemClickListener mOnItemClickListener;

	/** 每行显示的图片数 **/
	private int MAX_PER_ROW_COUNT = 3;

	/** 行布局 */
	private LinearLayout.LayoutParams rowPara;

	/**
	 * Total image count supplied by the caller, which can exceed the list size; above three it is
	 * shown as a label over the third cell.
	 */
	private int imgNum;

	/** 单张图片时的宽和高 **/
	private int onePicWidth;
	private int onePicHeight;
	/** 两张图片时的宽 **/
	private int twoPicWidth;

	public MultiImageView(Context context) {
		super(context);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public void setList(List<ImageInfo> lists) throws IllegalArgumentException {
		if (lists == null) {
			throw new IllegalArgumentException("imageList is null...");
		}
		imagesList = lists;
		// The single image size is set in dp and converted on every call, independent of the
		// measured width.
		onePicWidth = ScreenUtils.dp2px(getContext(), 153);
		onePicHeight = ScreenUtils.dp2px(getContext(), 306);
		if (MAX_WIDTH > 0) {
			// Three cells share two gaps, so with 330px width and 15px padding each cell is
			// (330-30)/3 = 100px; two cells get (330-15)/2 = 157px.
			pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
			twoPicWidth = (MAX_WIDTH - pxImagePadding) / 2;
			initImageLayoutParams();
		}
		initView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MAX_WIDTH == 0) {
			int width = measureWidth(widthMeasureSpec);
			if (width > 0) {
				MAX_WIDTH = width;
				// The grid is rebuilt before super.onMeasure, so the new rows are measured in this
				// same pass; an empty list keeps the placeholder.
				if (imagesList != null && imagesList.size() > 0) {
					setList(imagesList);
				}
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	private int measureWidth(int widthMeasureSpec) {
		int result = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);// 得到模式   
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);// 得到尺寸 
		switch (widthMode) {
		/** 最大取值模式下不超过0 */
		case MeasureSpec.AT_MOST:
			// Math.min with 0 gives 0 for any non-negative size, so only an EXACTLY spec, not
			// AT_MOST or UNSPECIFIED, ever sets MAX_WIDTH.
			result = Math.min(0, widthSize);
			break;
		/** 如果是固定的大小，那就不要去改变它 */
		case MeasureSpec.EXACTLY:
			result = widthSize;
			break;
		}
		return result;
	}

	/** 根据图片数量，确定图片大小以及位置 **/
	private void initImageLayoutParams() {
		onePicPara = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 多于两张图是宽高使用一样的
		if (imagesList.size() == 2) {
			// Cell size depends on the list size at the time setList ran, so the params must be
			// rebuilt whenever the list changes.
			moreParaColumnFirst = new FrameLayout.LayoutParams(twoPicWidth, twoPicWidth);
		} else {
			moreParaColumnFirst = new FrameLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
		}

		if (imagesList.size() == 2) {
			morePara = new FrameLayout.LayoutParams(twoPicWidth, twoPicWidth);
		} else {
			morePara = new FrameLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
		}
		morePara.setMargins(pxImagePadding, 0, 0, 0);

		rowPara = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** 根据图片数量初始化不同的View布局 **/
	private void initView() {
		this.setOrientation(VERTICAL);
		this.removeAllViews();

		// Returning here means the layout params, which are built only once the width is known,
		// are never read while still null.
		if (MAX_WIDTH == 0) {
			// 为了触发onMeasure()来测量MultiImageView的最大宽度
			this.addView(new View(getContext()));
			return;
		}

		if (imagesList == null || imagesList.size() == 0) {
			return;
		}
		// 单图
		if (imagesList.size() == 1) {
			this.addView(createImageView(0, false));
		} else {
			int allCount = imagesList.size();
			if (allCount < 3) {
				MAX_PER_ROW_COUNT = 2;
			} else {
				MAX_PER_ROW_COUNT = 3;
			}
			// This is ceiling division, so 7 images at 3 per row give 7/3 + 1 = 3 rows.
			int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数
			for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
				LinearLayout rowLayout = new LinearLayout(getContext());
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setLayoutParams(rowPara);
				if (rowCursor != 0) {
					rowLayout.setPadding(0, pxImagePadding, 0, 0);
				}

				// Only the last row can be short: with 7 images the last row holds 7 % 3 = 1 cell
				// and the others hold 3.
				int columnCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : allCount % MAX_PER_ROW_COUNT;// 每行的图片数
				if (rowCursor != rowCount - 1) {
					columnCount = MAX_PER_ROW_COUNT;
				}
				this.addView(rowLayout);

				int rowOffset = rowCursor * MAX_PER_ROW_COUNT;// 行偏移
				for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
					int position = columnCursor + rowOffset;
					rowLayout.addView(createImageView(position, true));
				}
			}
		}
	}

	/** 创建ImageView */
	private View createImageView(int position, final boolean isGroup) {
		ImageInfo bean = imagesList.get(position);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.topic_multil_pic, null);
		final ImageView OneImage = (ImageView) view.findViewById(R.id.iv);
		TextView textview = (TextView) view.findViewById(R.id.tv);
		if (isGroup) {
			// MAX_PER_ROW_COUNT was just set by initView, so position 3 with three per row starts
			// a new row and gets the margin-less params.
			OneImage.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
			// Each view ID is derived from the URL hash, so two identical URLs give two views with
			// the same ID.
			OneImage.setId(bean.getThumbnailUrl().hashCode());
			Glide.with(getContext())
			.load(bean.getThumbnailUrl())
			.centerCrop()
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(OneImage);
			// Position 2 is the last cell of the first row, where the total-count badge such as
			// "共5张" appears.
			if (imgNum > 3 && position == 2) {
				textview.setVisibility(VISIBLE);
				textview.setText("共" + imgNum + "张");
			} else {
				textview.setVisibility(GONE);
			}
		} else {
			// The single image keeps its natural size, and the 16px bottom margin is raw pixels,
			// not dp.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 16);
			OneImage.setLayoutParams(layoutParams);
			Glide.with(getContext())
			.load(bean.getThumbnailUrl())
			.transform(new CustomerCenterCropTransform(getContext()))
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(OneImage);
			
		}

		return view;
	}

	public void setImgNum(int imgNum) {
		this.imgNum = imgNum;
	}

	private class ImageOnClickListener implements View.OnClickListener {
		private int position;

		public ImageOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(v, position);
			}
		}
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

}
