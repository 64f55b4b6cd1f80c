/*
 * Vertical layout that builds one inflated row per reply in its data list, without recycling: each
 * setDatas or refreshItems call removes every child and rebuilds them all. Each row shows the
 * avatar, a clickable name line (the author, optionally followed by a blue label and the target
 * user), the mention-encoded comment, the time and an optional reply button. Avatar, name and
 * reply-button taps go to the registered CommentItemClickListener; if none is set, they do
 * nothing. Long-pressing the comment opens a dialog with the raw content.
 */
package com.syrovio.commentweight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.bean.ReplyBean;
import com.syrovio.mentions.edit.util.MentionEncoder;
import com.syrovio.mentions.html.HtmlConverter;
import com.syrovio.mentions.text.MentionTextView;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.CommentDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * description :详情评论列表
 */

public class CommentListView extends LinearLayout {
    /**
     * Read when a click happens, not when rows are built, so setting it after setDatas still takes
     * effect.
     */
    private CommentItemClickListener itemClickListener;

    public CommentItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(CommentItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private LayoutInflater inflater;
    private List<ReplyBean> dataList;

    /**
     * Null is stored as an empty list, so later reads never see null. A non-null list is kept by
     * reference, so outside changes to it show only after refreshItems.
     */
    public void setDatas(List<ReplyBean> list) {
        if (list == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = list;
        }
        refreshItems();
    }

    public List<ReplyBean> getDatas() {
        return dataList;
    }


    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加View
     */
    public void refreshItems() {
        // Clears the old rows first so repeated calls don't duplicate them; an empty list leaves
        // the layout empty.
        removeAllViews();
        if (dataList != null && dataList.size() != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < dataList.size(); i++) {
                View convertView = createItemView(i);
                if (convertView == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                addView(convertView, i, params);
            }
        }
    }

    /**
     * 创建单条评论的View
     */
    private View createItemView(final int position) {
        // Created on the first row and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // attachToRoot is false because refreshItems adds the row itself, with its index and
        // layout params.
        View convertView = inflater.inflate(R.layout.item_detail_comment, this, false);
        CircleImageView userImage = (CircleImageView) convertView.findViewById(R.id.user_image);
        TextView curUserView = (TextView) convertView.findViewById(R.id.tv_cur_user);
        MentionTextView commentView = (MentionTextView) convertView.findViewById(R.id.tv_comment);
        TextView timeView = (TextView) convertView.findViewById(R.id.tv_time);
        TextView replyView = (TextView) convertView.findViewById(R.id.tv_comment_reply);
        final ReplyBean reply = dataList.get(position);


        Glide.with(getContext()).load(reply.getUserimgs()).centerCrop().into(userImage);
        String username = reply.getUsername();
        String toUsername = "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createUserSpan(username, reply.getUid()));


        // A null or empty target name leaves toUsername empty, so the reply part below is skipped
        // and the line shows only the author.
        if (!TextUtils.isEmpty(reply.getTo_username())) {
            toUsername = reply.getTo_username();
        }

        if(!TextUtils.isEmpty(toUsername)){
            builder.append(" ");
            builder.append(createBlueSpan("回复"));
            builder.append(" ");
            builder.append(createUserSpan(toUsername, reply.getTo_uid()));
        }

        // LinkMovementMethod is needed for the ClickableSpans in the name line to receive taps.
        curUserView.setMovementMethod(new LinkMovementMethod());
        curUserView.setText(builder);
        commentView.setMovementMethod(new LinkMovementMethod());
        commentView.setParserConverter(new HtmlConverter());
        // The content goes through MentionEncoder before display, while the long-press dialog
        // below gets the raw content.
        final CharSequence charSequence = new MentionEncoder().encode(reply.getContent());
        Log.e("tag",charSequence.toString());
        commentView.setText(charSequence);
        commentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                CommentDialog commentDialog = new CommentDialog(getContext(),reply.getContent());
                commentDialog.show();
                return true;
            }
        });

        userImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserClick(reply.getUid());
                }
            }
        });


        // Only the exact string "1" shows the reply button; null or any other value hides it with
        // GONE, so it takes no space.
        if ("1".equals(reply.getIs_reply())) {
            replyView.setVisibility(VISIBLE);
        } else {
            replyView.setVisibility(GONE);
        }
        timeView.setText(reply.getTime());
        // position is the row's index in dataList when it was built; refreshItems rebuilds every
        // row, keeping these indexes in step with the list.
        replyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onReplyClick(position);
                }
            }
        });

        return convertView;
    }

    @NonNull
    private SpannableString createUserSpan(String username, final String uid) {
        SpannableString spanUserA = new SpannableString(username);
        spanUserA.setSpan(new ColorClickableSpan(){
            @Override
            public void onClick(View widget) {
                if (itemClickListener != null) {
                    itemClickListener.onUserClick(uid);
                }
            }
        }, 0,spanUserA.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanUserA;
    }

    @NonNull
    private SpannableString createBlueSpan(String msg) {
        SpannableString spanHuifu = new SpannableString(msg);
        spanHuifu.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_0088FF)), 0, spanHuifu.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanHuifu;
    }


    /**
     * Implemented by the host: onReplyClick gets the row index, and onUserClick gets the uid from
     * an avatar or name tap.
     */
    public interface CommentItemClickListener {
        void onReplyClick(int position);
        void onUserClick(String uid);
    }

}
