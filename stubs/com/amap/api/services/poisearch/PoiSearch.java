// Stand-in for AMap's PoiSearch: no map service can be had here. Searches a small list of places
// shipped here (all in Beijing, around the location stand-in's default), keeping those whose name
// or address holds the keyword, in the query's city and within the bound, nearest first when asked,
// and answers one page on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    private static final String CITY = "北京市";
    /** id, name, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"B001", "天安门", "东城区东长安街", "39.9087", "116.3975"},
            {"B002", "劳动人民文化宫", "东城区天安门东侧", "39.9100", "116.3998"},
            {"B003", "天安门广场", "东城区东长安街", "39.9055", "116.3976"},
            {"B004", "中山公园", "西城区中华路4号", "39.9098", "116.3930"},
            {"B005", "中国国家博物馆", "东城区东长安街16号", "39.9050", "116.4013"},
            {"B006", "人民英雄纪念碑", "东城区天安门广场", "39.9031", "116.3976"},
            {"B007", "人民大会堂", "西城区西长安街", "39.9037", "116.3929"},
            {"B008", "故宫博物院", "东城区景山前街4号", "39.9163", "116.3972"},
            {"B009", "国家大剧院", "西城区西长安街2号", "39.9034", "116.3890"},
            {"B010", "王府井大街", "东城区王府井大街", "39.9110", "116.4100"},
            {"B011", "中国美术馆", "东城区五四大街1号", "39.9242", "116.4088"},
            {"B012", "798艺术区", "朝阳区酒仙桥路4号", "39.9842", "116.4950"},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The matching runs on the calling thread in this stub, and only the answer is posted to the
     * main thread; AMap searches in the background.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            PoiItem item = new PoiItem(place[0], new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4])), place[1], place[2]);
            if ((place[1] + place[2]).contains(query.keyword)
                    && (!query.cityLimit || TextUtils.isEmpty(query.city) || CITY.startsWith(query.city))
                    && (bound == null || distance(item) <= bound.radiusInMeters)) {
                found.add(item);
            }
        }
        if (query.distanceSort && bound != null) {
            found.sort(Comparator.comparingDouble(this::distance));
        }
        int from = Math.min((Math.max(query.pageNum, 1) - 1) * query.pageSize, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(from + query.pageSize, found.size()))));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private double distance(PoiItem item) {
        float[] meters = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), meters);
        return meters[0];
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private boolean distanceSort;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category) {
            this(keyword, category, "");
        }

        /**
         * category is dropped in this stub, unlike AMap, which uses it to filter places by type.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}
