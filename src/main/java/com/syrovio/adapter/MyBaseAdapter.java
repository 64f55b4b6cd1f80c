/*
 * A base for list adapters that hold a list of T and use a holder type V. getView inflates
 * layoutId for new rows, gets a holder from the subclass through getViewHolder and keeps it as the
 * row's tag. It then passes the holder, position and item to the subclass's setData. The remaining
 * helpers set a view's visibility by comparing two strings or by whether text is empty.
 */
package com.syrovio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.view.widget.GlideUtils;

import java.util.List;

public abstract class MyBaseAdapter<T, V> extends BaseAdapter {
    protected List<T> list;

    protected Context context;
    protected LayoutInflater inflater;

    protected int layoutId;

    public MyBaseAdapter(Context context, List<T> list, int layoutId) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.layoutId = layoutId;
    }

    /**
     * 设置数据
     */
    public void setData(List<T> list) {
        // Replaces only the list reference; the adapter must be notified before the rows update.
        this.list = list;
    }

    /**
     * 加载图片
     */
    public void loadImage(ImageView imageView, String imageUrl) {
        // A null or empty URL loads nothing, so the view keeps the image it already shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.Glide(context, imageUrl).into(imageView);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V viewHolder;
        if (convertView == null) {
            // The row is inflated with no parent, so the root's layout params from XML are not
            // applied; the annotation silences lint's check for this.
            convertView = inflater.inflate(layoutId, null);
            viewHolder = getViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (V) convertView.getTag();
        }
        setData(viewHolder, position, getItem(position));
        return convertView;
    }

    protected abstract void setData(V holder, int position, T t);

    protected abstract V getViewHolder(View convertView);

    /**
     * type 与 content 相同时显示，否则隐藏
     */
    public void setVisibilityByVisible(View obj, String content, String type) {
        // type must not be null; a null content is simply unequal, so the view is hidden.
        if (type.equals(content)) {
            obj.setVisibility(View.VISIBLE);
        } else {
            obj.setVisibility(View.GONE);
        }
    }

    /**
     * type 与 content 相同时隐藏，否则显示
     */
    public void setVisibilityByGone(View obj, String content, String type) {
        if (type.equals(content)) {
            obj.setVisibility(View.GONE);
        } else {
            obj.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(View obj) {
        obj.setVisibility(View.GONE);
    }

    public void setText(View obj, String content) {
        // Empty or null content hides the view, but the text is still set, so a hidden TextView is
        // also cleared.
        if (TextUtils.isEmpty(content)) {
            obj.setVisibility(View.GONE);
        } else {
            obj.setVisibility(View.VISIBLE);
        }
        if (obj instanceof TextView) {
            ((TextView) obj).setText(content);
        }
    }

    /**
     * type 与 content 相同时设为不可见（占位），否则显示
     */
    public void setVisibilityByInvisible(View obj, String content, String type) {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by the other
        // helpers.
        if (type.equals(content)) {
            obj.setVisibility(View.INVISIBLE);
        } else {
            obj.setVisibility(View.VISIBLE);
        }
    }
}
