/*
 * Part of the Baidu place search stand-in (a server: replaced here): the places of
 * baidu/pois.json, and the nearest of them to a point, which the location stand-in uses as the
 * address of a fix.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class PoiData {
    private static List<PoiInfo> places;

    /** The place nearest the point within maxMetres, or null. */
    public static PoiInfo nearest(LatLng point, double maxMetres) {
        PoiInfo best = null;
        double bestDistance = maxMetres;
        for (PoiInfo place : places()) {
            double distance = DistanceUtil.getDistance(point, place.location);
            if (distance <= bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    static synchronized List<PoiInfo> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (InputStream in = PoiData.class.getResourceAsStream("/baidu/pois.json");
                 Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                JSONArray array = new JSONArray(scanner.next());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    PoiInfo place = new PoiInfo();
                    place.name = item.getString("name");
                    place.uid = item.getString("uid");
                    place.address = item.getString("address");
                    place.city = item.getString("city");
                    place.tag = item.getString("tag");
                    place.location = new LatLng(item.getDouble("lat"), item.getDouble("lng"));
                    places.add(place);
                }
            } catch (Exception e) {
                throw new IllegalStateException("baidu/pois.json", e);
            }
        }
        return places;
    }
}
