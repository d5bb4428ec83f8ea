/*
 * Builds one Retrofit client for the app's server, lazily on the first getInstance(), and hands
 * out service proxies from it. Every request passes through an interceptor that looks up the login
 * data again for each request. A token saved after the client is built therefore still reaches
 * later requests without rebuilding anything.
 */
package com.quavitix.aw3dwxskjj.net;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server. The server's address is the API_BASE_URL setting of
 * the manifest; the user's token rides on every request.
 */
public class HttpUtils {
    private static HttpUtils instance;
    private final Retrofit retrofit;

    private HttpUtils(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read per request, not when the client is built; an empty or null token adds
                    // no header at all.
                    String token = CacheUtils.getLoginData().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Gson turns @Body objects into JSON and JSON replies into the declared return types.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new CommonCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client. The base URL is read
     * once, so a later change is not seen by this instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils(CacheUtils.getApiBaseUrl());
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
