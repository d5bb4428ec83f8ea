/*
 * Stand-in for the Baidu place search service (a server: replaced here by a small working one).
 * It searches the places of baidu/pois.json (PoiData): by city and keyword, or by keyword within a radius
 * around a point, one page at a time, and answers the listener on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> hits = new ArrayList<>();
        for (PoiInfo place : PoiData.places()) {
            if (place.city.startsWith(option.city) && matches(place, option.keyword)) {
                hits.add(place);
            }
        }
        answer(hits, option.pageNum, option.pageCapacity);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option.location == null) {
            return false;
        }
        List<PoiInfo> hits = new ArrayList<>();
        for (PoiInfo place : PoiData.places()) {
            if (DistanceUtil.getDistance(option.location, place.location) <= option.radius && matches(place, option.keyword)) {
                hits.add(place);
            }
        }
        answer(hits, option.pageNum, option.pageCapacity);
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static boolean matches(PoiInfo place, String keyword) {
        return place.name.contains(keyword) || place.tag.contains(keyword);
    }

    private void answer(List<PoiInfo> hits, int pageNum, int pageCapacity) {
        int from = Math.min(hits.size(), pageNum * pageCapacity);
        int to = Math.min(hits.size(), from + pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(hits.subList(from, to)));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }
}
