/*
 * Lazily created singleton. Each doGet builds a new client with 40-second timeouts and an empty
 * header set, enqueues the request, and then fills the caller's event and posts it from OkHttp's
 * callback. The event is posted on every outcome, so subscribers must check success to tell
 * results from failures.
 */
package com.quavitix.aw3dwxskjj.net;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.bean.event.BaseMessageEvent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Async GET helper. It reports results by posting the caller's event on the EventBus.
 */
public class HttpManager {
    /**
     * Seconds, applied to connect, read and write.
     */
    private static final long TIME_OUT = 40;

    /**
     * Minutes, applied to the upload client's connect, read and write.
     */
    private static final long UPLOAD_FILE_TIME_OUT = 2;

    /**
     * 采用静态内部类单例实现，能保证http的初始化在用到时才实例化
     */
    public static class HttpClientHolder {
        /**
         * The holder class loads on the first getInstance call, and JVM class initialisation gives
         * one instance even under concurrent calls.
         */
        private static HttpManager mHttpClient = new HttpManager();

        private HttpClientHolder() {
        }
    }

    public static HttpManager getInstance() {
        return HttpClientHolder.mHttpClient;
    }


    private Gson gson = new Gson();


    /**
     * 配置OkHttpClient
     */
    private OkHttpClient getOkHttpClient() {
        // A new client per call means calls share no connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);

        OkHttpClient httpClient = builder.build();
        return httpClient;
    }

    private OkHttpClient getUploadFileOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        builder.readTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        builder.writeTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);

        OkHttpClient httpClient = builder.build();
        return httpClient;
    }

    private Headers getHeaders() {
        Headers headers = new Headers.Builder()
                .build();
        return headers;
    }

    public void doGet(String url, BaseMessageEvent event) {
        OkHttpClient client = getOkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders())
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once; the callbacks run on an OkHttp background thread, which is
        // where the EventBus post happens.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // On a non-2xx status the event is posted with result and success left as the
                    // caller set them.
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory, and a body can be read only
                        // once.
                        String json = response.body().string();
                        event.result = json;
                        event.success = true;
                    }
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    // If reading the body throws, the event is still posted, possibly with result
                    // unset.
                    onError();
                } finally {
                    // A body that was not read, as on a non-2xx status, would hold the connection.
                    response.close();
                }
            }

            private void onError() {
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The private constructor leaves the holder as the only creator.
     */
    private HttpManager() {
    }
}
