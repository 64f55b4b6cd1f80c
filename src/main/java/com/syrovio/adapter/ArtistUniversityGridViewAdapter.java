/*
 * Shows selectable school names in a grid. setData gives a chosen entry a grey background and a
 * tick on the right. An unchosen entry gets a white background and no icon.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.ArtistFilter;

import java.util.List;

/**
 * 艺术家——院校
 *
 */
public class ArtistUniversityGridViewAdapter extends MyBaseAdapter<ArtistFilter, ArtistUniversityGridViewAdapter.ViewHolder> {

	public ArtistUniversityGridViewAdapter(Context context, List<ArtistFilter> list) {
		super(context, list, R.layout.adapter_artist_university);
	}

	@Override
	protected void setData(ViewHolder holder, int position, ArtistFilter value) {
		if (value.isChoose()) {
			// Both branches set the background and the drawables, so a recycled view never keeps
			// the previous entry's tick or colour.
			holder.tv_name.setBackgroundColor(0xfff5f5f5);
			Drawable rightDrawable = context.getResources().getDrawable(R.drawable.tick);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first; without this the tick would draw at zero size.
			rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
				rightDrawable.getMinimumHeight());
			holder.tv_name.setCompoundDrawables(null, null, rightDrawable, null);
		} else {
			holder.tv_name.setBackgroundColor(0xffffffff);
			holder.tv_name.setCompoundDrawables(null, null, null, null);
		}

		holder.tv_name.setText(value.getName());
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	public class ViewHolder {
		@BindView(R.id.tv_name)
		TextView tv_name;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// Keeps the holder in the view's tag so a recycled view can hand it back.
			view.setTag(this);
		}
	}
}
