/*
 * Place search against a suggestion endpoint whose URL MapUrls builds. It runs on the network pool
 * with its own OkHttp client rather than the server's Retrofit client, so no token header is sent.
 * The caller supplies the event; the worker fills result, success and response on it and posts
 * that same object even on failure, so each search yields exactly one post. toPoiModels turns the
 * parsed reply into PoiModels and skips hits that have no location.
 */
package com.quavitix.aw3dwxskjj.net;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.bean.SearchBaiduPoiModel;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.mapkit.MapUrls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Place search through the suggestion API; the places arrive in the given event. */
public class SearchAPI {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

    /** Searches all of China (region empty means nationwide), or the whole world when isWorld. */
    public static void searchBaiduWorldApi(boolean isWorld, String query, String region,
                                           StreetMessageEvent.SearchDomesticListMessageEvent event) {
        // The URL is built on the caller's thread, before the request is queued.
        String url = isWorld ? MapUrls.getAbroadSuggestionUrl(query) : MapUrls.getSuggestionUrl(query, region);
        AppExecutors.runNetworkIO(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // The raw body is stored before parsing, so the event keeps it even if Gson
                // throws.
                event.result = response.body() == null ? "" : response.body().string();
                SearchBaiduPoiModel model = new Gson().fromJson(event.result, SearchBaiduPoiModel.class);
                // Success needs a 2xx status, a parsed body and a JSON status of 0. For example,
                // an HTTP 200 whose JSON status is 2 fails and carries the reply's own message.
                event.success = response.isSuccessful() && model != null && model.getStatus() == 0;
                event.response = event.success
                        ? new DataResponse<>(0, model.getMessage(), toPoiModels(model, isWorld))
                        : DataResponse.error(model == null ? "" : model.getMessage());
            } catch (Exception e) {
                event.success = false;
                event.response = DataResponse.error(String.valueOf(e.getMessage()));
            }
            // The post sits outside the try, so it happens after both the normal and the exception
            // path.
            EventBus.getDefault().post(event);
        });
    }

    /** The hits that have a location, as PoiModels. */
    public static List<PoiModel> toPoiModels(SearchBaiduPoiModel model, boolean isWorld) {
        List<PoiModel> list = new ArrayList<>();
        if (model.getResult() == null) {
            return list;
        }
        for (SearchBaiduPoiModel.ResultBean bean : model.getResult()) {
            // A hit missing lat or lng is dropped rather than placed at a default position.
            if (bean.getLocation() == null || bean.getLocation().getLat() == null || bean.getLocation().getLng() == null) {
                continue;
            }
            PoiModel poi = new PoiModel();
            poi.setName(bean.getName());
            poi.setUid(bean.getUid());
            poi.setCity(bean.getCity());
            // Without an address, city and district are joined with no separator, e.g. "A" and "B"
            // give "AB"; a null piece shows up as the text "null".
            poi.setAddress(bean.getAddress() != null ? bean.getAddress() : bean.getCity() + bean.getDistrict());
            poi.setLatitude(bean.getLocation().getLat());
            poi.setLongitude(bean.getLocation().getLng());
            poi.setWorld(isWorld);
            list.add(poi);
        }
        return list;
    }
}
