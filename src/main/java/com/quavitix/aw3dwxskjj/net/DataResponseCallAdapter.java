/*
 * Turns each Retrofit call into a blocking call whose return value is the parsed DataResponse, so
 * callers must run it off the main thread. Every failure path, whether an exception, a non-2xx
 * status or an empty body, ends in DataResponse.error rather than a thrown exception.
 */
package com.quavitix.aw3dwxskjj.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs a call synchronously and hands back its DataResponse; a network error or an HTTP error
 * becomes a failed DataResponse instead of an exception.
 */
public class DataResponseCallAdapter<T> implements CallAdapter<DataResponse<T>, DataResponse<T>> {
    private final Type responseType;

    public DataResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public DataResponse<T> adapt(Call<DataResponse<T>> call) {
        try {
            Response<DataResponse<T>> response = call.execute();
            // A 2xx reply with no body also counts as a failure, e.g. an HTTP 204 comes back as
            // the message "HTTP 204".
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            return DataResponse.error("HTTP " + response.code());
        } catch (Exception e) {
            // String.valueOf turns an exception without a message into the text "null" instead of
            // a null message.
            return DataResponse.error(String.valueOf(e.getMessage()));
        }
    }
}
