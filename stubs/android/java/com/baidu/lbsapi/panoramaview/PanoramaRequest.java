/*
 * Stand-in for the Baidu panorama lookup (a server: replaced here by a small working one): a
 * point has a street panorama when one of the points in baidu/panoramas.json lies within 300 m.
 */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class PanoramaRequest {
    private static PanoramaRequest instance;
    private final JSONArray panoramas;

    private PanoramaRequest() {
        try (InputStream in = PanoramaRequest.class.getResourceAsStream("/baidu/panoramas.json");
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            panoramas = new JSONArray(scanner.next());
        } catch (Exception e) {
            // A missing or unreadable baidu/panoramas.json throws IllegalStateException here, on
            // the first getInstance call.
            throw new IllegalStateException("baidu/panoramas.json", e);
        }
    }

    /**
     * The context is ignored in this stub.
     */
    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        LatLng point = new LatLng(lat, lon);
        for (int i = 0; i < panoramas.length(); i++) {
            JSONObject pano = panoramas.optJSONObject(i);
            LatLng panoPoint = new LatLng(pano.optDouble("latitude"), pano.optDouble("longitude"));
            if (DistanceUtil.getDistance(point, panoPoint) <= 300) {
                return new BaiduPanoData(pano.optString("id"));
            }
        }
        return new BaiduPanoData(null);
    }
}
