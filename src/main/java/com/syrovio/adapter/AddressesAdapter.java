/*
 * Backs a ListView of shipping addresses. getView reuses rows through a ViewHolder stored as the
 * row's tag, fills in the contact, masked phone, region and detail, and tags the edit and delete
 * buttons with the row's entity before sending their clicks to mListener. mListener also picks the
 * mode: with null, the row shows a default-address badge; otherwise it shows a checkbox, and
 * checking it reports the address through AddressChangeListener. Binding a default address also
 * writes it into UserPrefs as the current receiving address.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.R;
import com.syrovio.listener.NetRequestListener;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.utils.ValidationUtils;

import java.util.List;

public class AddressesAdapter extends BaseAdapter implements View.OnClickListener {

	private Context mContext;
	/**
	 * Receives the edit and delete clicks. Null selects the read-only mode, which has no checkbox.
	 */
	private NetRequestListener mListener;
	/**
	 * Kept as the caller's list object, so later changes to that list show after
	 * notifyDataSetChanged.
	 */
	private List<AddressesEntityV1_1> mList;
	/**
	 * Optional; when it is null, checking a box notifies nobody.
	 */
	private AddressChangeListener changeLitener;

	public AddressesAdapter(Context context, List<AddressesEntityV1_1> list, NetRequestListener listener) {
		mContext = context;
		mList = list;
		mListener = listener;
	}
	//    常用收货地址改变事件
    public void setOnDefaultAddressChangeLitener( AddressChangeListener changeListener) {
        this.changeLitener = changeListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AddressesEntityV1_1 getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay stable when the list changes.
        return position;
    }

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.address_listview_item, parent, false);
            // The ViewHolder constructor stores itself as the row's tag, and the else branch reads
            // it back when a row is reused.
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The old listener is removed before setChecked, so restoring a reused row's state does
        // not fire the callback of the row it last showed.
        holder.cb_checked.setOnCheckedChangeListener(null);
        if (getItem(position).getIsdefault() == 1) {
            holder.cb_checked.setChecked(true);

            // Each bind of a default row overwrites the saved receiving address, so the stored
            // address is whichever default row was drawn last.
            UserPrefs.setLocationId(getItem(position).getId());
            UserPrefs.setReceName(getItem(position).getContacter());
            UserPrefs.setRecePhone(getItem(position).getPhone());
            UserPrefs.setReceLocation(getItem(position).getRegion() +
                    getItem(position).getAddress());
        } else {
            holder.cb_checked.setChecked(false);
        }
        // Each tag carries the entity, so click handlers, which receive only the View, can read
        // which address was tapped.
        holder.tv_compellation.setTag(getItem(position));
        holder.tv_compellation.setText(getItem(position).getContacter());
        holder.tv_contact.setText(ValidationUtils.maskPhone(getItem(position).getPhone()));
        holder.tv_address_region.setText(getItem(position).getRegion());
        holder.tv_address_detail.setText(getItem(position).getAddress());

        holder.tv_address_update.setTag(getItem(position));
        holder.tv_address_update.setOnClickListener(this);

        holder.tv_address_del.setTag(getItem(position));
        holder.tv_address_del.setOnClickListener(this);

        // Without a listener, the status bar with the checkbox is hidden, and the default address
        // is marked only by the badge.
        if (mListener == null) {
            holder.rl_address_status.setVisibility(View.GONE);
            if (getItem(position).getIsdefault() == 1) {
                holder.tv_address_default.setVisibility(View.VISIBLE);
            } else {
                holder.tv_address_default.setVisibility(View.GONE);
            }
        } else {
            holder.rl_address_status.setVisibility(View.VISIBLE);
            holder.cb_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a check is reported, not an uncheck. Other rows' boxes are not cleared
                    // here; each row's box is set again from getIsdefault on its next getView.
                    if (isChecked && changeLitener != null) {
                        changeLitener.onDefaultAddressChanged(getItem(position));
                    }
                }
            });
        }

        return convertView;
    }

	@Override
	public void onClick(View v) {

		if (mListener != null) {
			// The edit and delete buttons share this handler. v is passed on unchanged, so
			// mListener can read its id and its tag to tell which button and which address were
			// tapped.
			mListener.onNetRequest(v);
		}
	}

    /**
     * ButterKnife.bind fills these fields through AddressesAdapter$ViewHolder_ViewBinding, so
     * field names and types must stay in step with that class.
     */
    class ViewHolder {
        @BindView(R.id.tv_compellation)
        TextView tv_compellation;

        @BindView(R.id.tv_contact)
        TextView tv_contact;

        @BindView(R.id.tv_address_default)
        TextView tv_address_default;

        @BindView(R.id.tv_address_region)
        TextView tv_address_region;

        @BindView(R.id.tv_address_detail)
        TextView tv_address_detail;

        @BindView(R.id.rl_address_status)
        RelativeLayout rl_address_status;

        @BindView(R.id.cb_checked)
        CheckBox cb_checked;

        @BindView(R.id.tv_address_update)
        TextView tv_address_update;

        @BindView(R.id.tv_address_del)
        TextView tv_address_del;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    public static interface AddressChangeListener {
        void onDefaultAddressChanged(AddressesEntityV1_1 address);
    }

}
