/*
 * Lets a Retrofit method return ApiResponse directly. adapt executes the call on the calling
 * thread, which on Android must not be the main thread. Every outcome, including HTTP errors and
 * thrown exceptions, comes back as an ApiResponse instead of propagating.
 */
package com.quavitix.aw3dwxskjj.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/** Runs a call synchronously; errors become a failed ApiResponse. */
public class ApiResponseCallAdapter<T> implements CallAdapter<ApiResponse, ApiResponse> {

    @Override
    public Type responseType() {
        return ApiResponse.class;
    }

    @Override
    public ApiResponse adapt(Call<ApiResponse> call) {
        try {
            Response<ApiResponse> response = call.execute();
            // A successful status with an empty body also falls through. For example, a 204
            // becomes code -1 with message "HTTP 204".
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            return new ApiResponse(-1, "HTTP " + response.code());
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so the message
            // field is never null here.
            return new ApiResponse(-1, String.valueOf(e.getMessage()));
        }
    }
}
