/*
 * Shows system messages in a RecyclerView through BaseQuickAdapter with item_system_message rows.
 * convert casts each item to a RecordBean, and bindRecord writes its time, title and content.
 * formatTime turns a timestamp string in seconds into text and is public static so it can be
 * called without an adapter.
 */
package com.syrovio.adapter;

import android.support.annotation.Nullable;

import com.syrovio.activity.R;
import com.syrovio.bean.SystemMessageListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter {
    private String timeFormat;
    private int pageSize;

    public SystemMessageAdapter(@Nullable List<SystemMessageListResponse.DataBean.RecordBean> data, int messagePageSize) {
        super(R.layout.item_system_message, data);

    }

    protected void bindRecord(BaseViewHolder helper, SystemMessageListResponse.DataBean.RecordBean record) {

        // The time is always formatted with the full date-and-time pattern.
        helper.setText(R.id.tv_time, formatTime(record.getPtime(),"yyyy-MM-dd HH:mm:ss"))
                .setText(io.rong.imkit.R.id.tv_title, record.getTitle())
                .setText(R.id.tv_content, record.getContent());
    }

    // Converts a timestamp in seconds to a formatted date string
    public static String formatTime(String time, String timeFormat) {
        // Null, empty or the literal text null yield an empty string rather than an error.
        String result = "";
        if (time != null && !time.isEmpty() && !time.equals("null")) {
            if (timeFormat == null || timeFormat.isEmpty()) {
                timeFormat = "yyyy-MM-dd HH:mm:ss";
            }
            // The formatter uses the device's default locale and time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
            // Appending three zeros turns seconds into milliseconds as text before parsing, e.g.
            // 60 becomes 60000. Input that is not digits makes Long.valueOf throw
            // NumberFormatException.
            long times = Long.valueOf(time + "000").longValue();
            result = dateFormat.format(new Date(times));
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast requires every item in data to be a RecordBean.
        bindRecord(baseViewHolder, (SystemMessageListResponse.DataBean.RecordBean) obj);
    }
}
