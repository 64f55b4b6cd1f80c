/*
 * Shows shopping cart items in a list; each item is a map of strings with keys such as id, count,
 * stocknum, type and price. A selection map keyed by item id holds 1 for checked and 0 for
 * unchecked. Checking a box or changing a quantity updates that map or the row data, then hands
 * the selection map to the registered price listener so it can recompute totals. Quantity changes
 * edit the caller's maps in place and redraw the list, and tapping a row opens the item's detail
 * screen with its id.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des: 购物车listview适配器
 */

public class CartAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows owned by the caller; the quantity buttons write each new count back into these maps.
     */
    private List<HashMap<String, String>> dataList;
    private PriceRefreshListener refreshPriceInterface; //价格计算接口
    private Map<String, Integer> pitchOnMap; //选中的商品集合（商品id ：是否选中标记，为了计算商品总价和记住所有选中商品）

    public CartAdapter(final Context context, List<HashMap<String, String>> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Every id starts unchecked. Rows that share an id share one entry, and ids added to the
        // list later get no entry unless the caller supplies one through setPitchOnMap.
        pitchOnMap = new HashMap<>();
        for (int i = 0; i < this.dataList.size(); i++) { //遍历传过来的data
            this.pitchOnMap.put(this.dataList.get(i).get("id"), 0);   //根据商品ID将该商品选中状态标记为否
        }
    }

    public Map<String, Integer> getPitchOnMap() {
        return pitchOnMap;
    }

    public void setPitchOnMap(Map<String, Integer> totalPriceMap) { //传入一个选中商品集合：Map<String,Integer>对象
        // Copies the given map, so the caller's later edits to its own map do not reach the
        // adapter; the checkbox handlers write only to this copy.
        this.pitchOnMap = new HashMap<>(); //初始化一个全选商品集合对象
        this.pitchOnMap.putAll(totalPriceMap); //得到所有选中的商品
    }

    public void setRefreshPriceInterface(PriceRefreshListener refreshPriceInterface) { //设置修改总额的接口
        this.refreshPriceInterface = refreshPriceInterface;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /** A count or stock as the row shows it: an empty value counts as 1. */
    public static int parseOrOne(String value) {
        // A null value throws NullPointerException, and a non-numeric one throws
        // NumberFormatException.
        return value.isEmpty() ? 1 : Integer.parseInt(value);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shopcart_listview_item, parent, false);
            // The holder binds its views and stores itself as the tag, so the getTag call below
            // finds it for new and recycled rows alike.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // 给选中和数量赋值，先拿到商品ID，再确定是哪个商品
        if (dataList.size() > 0) {
            Log.e("tag", "getView: " + dataList.get(position).get("id") + "------------" + pitchOnMap.get(dataList.get(position).get("id")));
            // The flag is unboxed for this comparison, so every row's id must have an entry in the
            // selection map.
            if (pitchOnMap.get(dataList.get(position).get("id")) == 0) {   //0为没选中
                holder.cb_checked.setChecked(false);
            } else {
                holder.cb_checked.setChecked(true);
            }
            HashMap<String, String> good = dataList.get(position);
            Glide.with(context).load(good.get("img")).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_artwork_pic);
            holder.tv_shopcart_artname.setText(good.get("name"));
            holder.tv_shopcart_artinfo.setText(good.get("desc"));
            holder.tv_shopcart_sold.setVisibility(View.GONE);
            holder.buynum.setText(good.get("count"));
            int stockNum;
            // Uses the same empty-means-1 rule as parseOrOne, here for the remaining-stock label.
            if (good.get("stocknum").isEmpty())
                stockNum = 1;
            else stockNum = Integer.parseInt(good.get("stocknum"));
            int buyNum;
            if (good.get("count").isEmpty())
                buyNum = 1;
            else buyNum = Integer.parseInt(good.get("count"));

            holder.leave.setText("剩余" + stockNum + "件");
            // Type "0" shows the price key alone. Any other type shows the oriprice key as the
            // main figure, with the price key struck through beside it.
            if ("0".equals(good.get("type"))) {//无类型数据
                holder.tv_shopcart_artprice.setText("¥" + good.get("price"));
                holder.tv_shopcart_oriprice.setVisibility(View.GONE);
            } else {//有类型数据
                holder.tv_shopcart_artprice.setText("¥" + good.get("oriprice"));
                holder.tv_shopcart_oriprice.setVisibility(View.VISIBLE);
                holder.tv_shopcart_oriprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.tv_shopcart_oriprice.setText("原价:¥" + good.get("price"));
            }

            // Listeners are set again on every bind, because a recycled row view may have been
            // showing a different position.
            holder.cb_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = position;
                    if (((CheckBox) v).isChecked()) { //判断当前商品是否选中
                        pitchOnMap.put(dataList.get(p).get("id"), 1);  //选中标记为1
                    } else {
                        pitchOnMap.put(dataList.get(p).get("id"), 0);  //选中标记为0
                    }
                    // The listener must be registered before any tap, since it is called without a
                    // null check. It receives the live selection map.
                    refreshPriceInterface.onPriceRefresh(pitchOnMap); //重新把所有选中的数据传过去
                }
            });


            holder.reduce.setOnClickListener(new View.OnClickListener() {  //减
                @Override
                public void onClick(View v) {
                    int p = position;
                    // Decrements first and checks afterwards. A count of 1 becomes 0, is reset to
                    // "1", and the method returns without redrawing or recomputing, so the count
                    // never goes below 1.
                    dataList.get(p).put("count", (parseOrOne(dataList.get(p).get("count")) - 1) + "");
                    if (Integer.valueOf(dataList.get(p).get("count")) <= 0) { //判断商品数量是否够1，否则不能少
                        dataList.get(p).put("count", "1");
                        return;
                    }
                    CartAdapter.this.notifyDataSetChanged(); //刷新适配器，令数量变化
                    refreshPriceInterface.onPriceRefresh(pitchOnMap);
                }
            });
            holder.plus.setOnClickListener(new View.OnClickListener() {  //加
                @Override
                public void onClick(View v) {
                    int p = position;
                    // Increments, then clamps to stock. With count 3 and stocknum 3 the value
                    // becomes 4, exceeds 3, is set back to "3", and the method returns without a
                    // redraw. An empty stocknum counts as 1.
                    dataList.get(p).put("count", (parseOrOne(dataList.get(p).get("count")) + 1) + "");
                    if (Integer.valueOf(dataList.get(p).get("count")) > parseOrOne(dataList.get(p).get("stocknum"))) { //判断商品数量是否够，否则不能加
                        dataList.get(p).put("count", parseOrOne(dataList.get(p).get("stocknum")) + "");
                        return;
                    }
                    CartAdapter.this.notifyDataSetChanged();
                    refreshPriceInterface.onPriceRefresh(pitchOnMap);
                }
            });
            holder.rl_shopcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be a BaseActivity, because it is cast to one to open the
                    // detail screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("artId", dataList.get(position).get("id"));
                    ((BaseActivity) context).navigateTo(ArtInfoActivity.class, bundle, false);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.cb_checked)
        CheckBox cb_checked;
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_shopcart_artinfo)
        TextView tv_shopcart_artinfo;
        //       商品名称
        @BindView(R.id.tv_shopcart_artname)
        TextView tv_shopcart_artname;
        @BindView(R.id.tv_shopcart_artprice)
        TextView tv_shopcart_artprice;
        @BindView(R.id.tv_shopcart_oriprice)
        TextView tv_shopcart_oriprice;
        @BindView(R.id.tv_shopcart_sold)
        TextView tv_shopcart_sold;
        @BindView(R.id.reduce)
        TextView reduce;
        @BindView(R.id.buynum)
        TextView buynum;
        @BindView(R.id.plus)
        TextView plus;
        @BindView(R.id.leave)
        TextView leave;
        //        去某个商品详情
        @BindView(R.id.rl_shopcart)
        RelativeLayout rl_shopcart;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * Implemented by the screen that owns the cart. It receives the selection map after each
     * checkbox change and after each quantity change that stays within its bounds.
     */
    public interface PriceRefreshListener {
        /**
         * 重新计算购物车中选中的商品的价格
         */
        void onPriceRefresh(Map<String, Integer> totalOrderPrice);
    }
}
