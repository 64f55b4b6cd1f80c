/*
 * Binds each row of a comment-notification list: the avatar and a verification badge, the comment
 * body drawn by the mention text view, a tappable "name replies to name" line and a one-line
 * summary of the topic. BaseListAdapter supplies mContext and calls convert for each row with a
 * holder for msg_comment_item. convert builds the name line with the two private span helpers,
 * which do all the clickable and coloured styling. Taps on the avatar or on a name open that
 * user's home page, and a tap on the row body opens the topic by its tid.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.activity.TopicDellsActivity;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.MessageCommentResponse;
import com.syrovio.commentweight.ColorClickableSpan;
import com.syrovio.mentions.edit.util.MentionEncoder;
import com.syrovio.mentions.html.HtmlConverter;
import com.syrovio.mentions.text.MentionTextView;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MessageCommentAdapter extends BaseListAdapter<MessageCommentResponse.DataBean.TopicBean> {
    public MessageCommentAdapter(Context context, List<MessageCommentResponse.DataBean.TopicBean> list) {
        super(context, R.layout.msg_comment_item, list);
    }

    @Override
    protected void convert(ItemViewHolder holder, final MessageCommentResponse.DataBean.TopicBean topic, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
        Glide.with(mContext).load(topic.getUserimg()).into(imageView);
        // Holders are recycled, so both branches set the badge's visibility. Only an
        // is_authentication of 0 hides it; any other value shows it.
        if (topic.getIs_authentication() == 0) {
            holder.setVisible(R.id.iv_isMember,false);
        } else {
            holder.setVisible(R.id.iv_isMember,true);
        }
        MentionTextView tvToComment = (MentionTextView) holder.getView(R.id.tv_comment_content);
        // LinkMovementMethod lets clickable spans in the comment receive taps. The raw comment
        // passes through MentionEncoder before the view's HtmlConverter parser reads it.
        tvToComment.setMovementMethod(new LinkMovementMethod());
        tvToComment.setParserConverter(new HtmlConverter());
        MentionEncoder temp = new MentionEncoder();
        tvToComment.setText(temp.encode(topic.getComment_content()));

        holder.setText(R.id.tv_topic_time, topic.getAtime());
        TextView nameTextView= (TextView) holder.getView(R.id.tv_name);
        String name = topic.getRealname();
        // The name line is the sender's name, then, only when a reply target name exists, a space,
        // the blue reply label, a space and the target's clickable name. For example, sender
        // "Alexander" and target "Bo" render as "Alex... 回复 Bo".
        SpannableStringBuilder builder=new SpannableStringBuilder();
        builder.append(buildClickableName(name, topic.getUid()));

        // to_nameStr starts as an empty string so a null target name from the bean never reaches
        // the span builder.
        String to_nameStr="";
        if (!TextUtils.isEmpty(topic.getTo_realname())){
            to_nameStr = topic.getTo_realname();
        }
        if (!TextUtils.isEmpty(to_nameStr)) {
            builder.append(" ");
            builder.append(buildBlueText("回复"));
            builder.append(" ");
            builder.append(buildClickableName(to_nameStr, topic.getTo_uid()));
        }
        // This is set so that taps on the name text reach the click handlers of the name spans.
        nameTextView.setMovementMethod(new LinkMovementMethod());
        nameTextView.setText(builder);

        TextView contentTextView = (TextView) holder.getView(R.id.tv_topic_content);
        String title = topic.getTitle();
        String content = topic.getTopic_content();
        // An empty title falls back to the topic content, and when both are empty it falls back to
        // a fixed placeholder label, so the summary line is never blank.
        if (TextUtils.isEmpty(title)){
            if (!TextUtils.isEmpty(content)){
                title = content;
            }else {
                title = "精美图片";
            }
        }
        contentTextView.setText(title);

        holder.getView(R.id.rl_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomePageActivity.start(mContext, topic.getUid(), 1);
            }
        });

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDellsActivity.start(mContext, topic.getTid());
            }
        });
    }

    // 名字超过4个字时截断，点击跳转到该用户主页
    @NonNull
    private SpannableString buildClickableName(String name, final String uid) {
        // name must be non-null. A six-character name keeps characters 0 to 3 and gains "...",
        // seven characters in all. A name of exactly four characters is left unchanged.
        if (name.length() > 4){
            name = name.substring(0, 4) + "...";
        }
        SpannableString toNameStr = new SpannableString(name);
        // The span covers the whole shortened string. EXCLUSIVE_EXCLUSIVE keeps text appended next
        // to it out of the clickable range. uid is captured as final for the handler.
        toNameStr.setSpan(new ColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserHomePageActivity.start(mContext, uid, 1);
            }
        }, 0, toNameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return toNameStr;
    }

    /**
     * Colours the whole text with blue_0088FF, looked up through ResourceUtils. Unlike the name
     * spans it carries no click handler, so a tap on the reply label does nothing.
     */
    @NonNull
    private SpannableString buildBlueText(String text) {
        SpannableString toNameStr = new SpannableString(text);
        toNameStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.blue_0088FF)), 0, toNameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return toNameStr;
    }
}
