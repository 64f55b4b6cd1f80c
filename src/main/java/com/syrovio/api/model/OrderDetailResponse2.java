/*
 * Reads an order detail reply. Two arrays, ordered artworks and selectable coupons, are converted
 * with fastjson into entity lists, and the count, prices and freight come from fetchString or
 * fetchInt.
 */
package com.syrovio.api.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtOrdersEntityV1_1;
import com.syrovio.entity.ChooseCoupon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderDetailResponse2 extends BaseResponse {

    private static final String artOrdersKey = "artorders";

    private static final String artNoKey = "artno";

    private static final String artPricesKey = "artprices";

    private static final String cNumKey = "cnum";

    private static final String freightKey = "freight";

    private static final String couponsKey = "coupons";

    public OrderDetailResponse2(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * An absent artorders array gives an empty list; otherwise the array text is reparsed on each
     * call.
     */
    public List<ArtOrdersEntityV1_1> getArtOrders() {
        List<ArtOrdersEntityV1_1> artOrders = new ArrayList<ArtOrdersEntityV1_1>();
        if (fetchArray(artOrdersKey) != null) {
            artOrders = JSONArray.parseArray(fetchArray(artOrdersKey).toString(), ArtOrdersEntityV1_1.class);
        }

        return artOrders;
    }

    /**
     * The only getter here that reads an int, through fetchInt, rather than text.
     */
    public int getArtNo() {
        return fetchInt(artNoKey);
    }

    public String getArtPrices() {
        return fetchString(artPricesKey);
    }

    public String getCNum() {
        return fetchString(cNumKey);
    }

    /**
     * TextUtils.isEmpty is true for null or zero-length text, so a missing or blank freight yields
     * "0". For example, "" gives "0" while "12" gives "12", the latter read by a second
     * fetchString call.
     */
    public String getFreight() {
        return TextUtils.isEmpty(fetchString(freightKey)) ? "0" : fetchString(freightKey);
    }

    public List<ChooseCoupon> getCoupons() {
        List<ChooseCoupon> chooseCoupons = new ArrayList<ChooseCoupon>();
        if (fetchArray(couponsKey) != null)
            chooseCoupons = JSONArray.parseArray(fetchArray(couponsKey).toString(), ChooseCoupon.class);
        return chooseCoupons;
    }
}
