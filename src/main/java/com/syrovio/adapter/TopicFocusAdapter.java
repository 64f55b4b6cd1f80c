/*
 * Shows up to ten followed users from a CircleFocusResponse list. Each user row has an avatar, a
 * shortened name, a category label, a member badge and a follow button. When there are one to nine
 * users, one extra placeholder row follows them and opens ArtistActivity. getItemCount decides how
 * many rows exist, and bindItem picks the user view or the placeholder by comparing the position
 * with the list size. The follow button calls the Member/MemberFocused endpoint and restyles
 * itself from the reply. The context must implement RequestTag, because toggleFocus casts it to
 * that type for every request.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtistActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.CircleFocusResponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.RequestTag;
import com.syrovio.network.ResultCallback;
import com.syrovio.view.widget.CircleImageView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TopicFocusAdapter extends RecyclerView.Adapter {
    private List<CircleFocusResponse.DataBean.FocusInfoBean> items;
    private Context context;

    public TopicFocusAdapter(Context context, List<CircleFocusResponse.DataBean.FocusInfoBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Worked counts: 0 items give 0 rows, 5 give 6 (five users plus the placeholder), 9 give 10,
     * and 20 give 10. With 20 items all ten rows are users, because the position never reaches
     * items.size().
     */
    @Override
    public int getItemCount() {
        if(items.size()==0){
            return 0;
        }else if(items.size()>0&&items.size()<9){
            return items.size()+1;
        }
        return 10;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it identifies a slot rather than a user.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }


    /**
     * Every row inflates the same layout and viewType is ignored. That is why bindItem switches
     * the visibility of ll_have_msg and rl_no_msg on each bind.
     */
    public ViewHolder inflateItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_focus_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {

        if(items.size()==0){
            holder.ll_have_msg.setVisibility(View.GONE);
            holder.rl_no_msg.setVisibility(View.VISIBLE);

            holder.rl_no_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArtistActivity.start(context);
                }
            });

        }else {
            // The slot just past the last user is the placeholder. It exists only when
            // getItemCount added the extra row, which happens with one to nine items.
            if(position==items.size()){
                holder.ll_have_msg.setVisibility(View.GONE);
                holder.rl_no_msg.setVisibility(View.VISIBLE);

                holder.rl_no_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("Main", "onEventMainThread: 发送请求");
                        ArtistActivity.start(context);
                    }
                });
            }else {

                // Both groups are set on every bind because a holder can be recycled between
                // placeholder and user rows.
                holder.ll_have_msg.setVisibility(View.VISIBLE);
                holder.rl_no_msg.setVisibility(View.GONE);

                com.bumptech.glide.Glide.with(context)
                        .load(items.get(position).getUserimgs())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .centerCrop().into(holder.artistImage);

                String artistName = items.get(position).getUsername();
                // Names of up to 6 characters are shown whole; longer ones show their first 7
                // characters, so "abcdefghij" becomes "abcdefg".
                if (artistName.length() <= 6) {
                    holder.artistName.setText(artistName);
                } else {
                    holder.artistName.setText(artistName.substring(0, 7));
                }

                holder.artistDesc.setText(items.get(position).getCname());

                // An isreal value of 0 hides the badge; any other value shows it.
                if (items.get(position).getIsreal() == 0) {
                    holder.ivIsMember.setVisibility(View.GONE);
                } else {
                    holder.ivIsMember.setVisibility(View.VISIBLE);
                }
                holder.ll_have_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured at bind time, so that index decides which
                        // uid is opened.
                        UserHomePageActivity.start(context, items.get(position).getUid(), 1);

                    }
                });
                holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new follow state is written only to this TextView by the callback,
                        // not to the item bean.
                        toggleFocus(items.get(position).getUid(), holder.tvFocus);
                    }
                });

            }
        }
    }

    /**
     * Sends focus_uid through ApiClient.get to Member/MemberFocused, and the reply's isfocused
     * value decides the button's style. The context is cast to RequestTag, which throws
     * ClassCastException if it does not implement that interface.
     */
    private void toggleFocus(String uid, final TextView focusView) {

        final BaseParams baseParams = new BaseParams();
        baseParams.put("focus_uid", uid);
        ApiClient.get((RequestTag) context, "Member/MemberFocused", baseParams, false, UserFocusResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object object) {
                UserFocusResponse response = (UserFocusResponse) object;
                updateFocusState(response);
            }

            public void updateFocusState(UserFocusResponse response) {
                // "0" gives the 加关注 style and "1" the 已关注 style. Any other value leaves the button
                // as it was.
                if ("0".equals(response.getIsfocused())) {
                    focusView.setText("加关注");
                    focusView.setTextColor(ContextCompat.getColor(context, R.color.app_243_56_56));
                    focusView.setBackgroundResource(R.drawable.red_border_2dp);

                } else if ("1".equals(response.getIsfocused())) {
                    focusView.setText("已关注");
                    focusView.setTextColor(ContextCompat.getColor(context, R.color.app_150_150_150));
                    focusView.setBackgroundResource(R.drawable.grey_border_2dp);
                }
            }

            @Override
            public void onError(Response response) {
                // Failures appear only as a toast with the response message, and the button keeps
                // its earlier look.
                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * ButterKnife.bind fills the annotated fields through
     * TopicFocusAdapter$ViewHolder_ViewBinding. The root view's tag is set to this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.artistImage)
        CircleImageView artistImage;
        @BindView(R.id.iv_isMember)
        ImageView ivIsMember;
        @BindView(R.id.artistName)
        TextView artistName;
        @BindView(R.id.artist_desc)
        TextView artistDesc;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.ll_have_msg)
        LinearLayout ll_have_msg;
        @BindView(R.id.rl_no_msg)
        RelativeLayout rl_no_msg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }


}
