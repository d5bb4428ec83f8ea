/*
 * Retrofit call adapter factory that picks an adapter from a service method's return type.
 * Returning null tells Retrofit to try the next registered factory.
 */
package com.quavitix.aw3dwxskjj.net;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory{

    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        Class rawType = CallAdapter.Factory.getRawType(returnType);
        Log.d("lhp", "rawType:" + rawType.getName());
        // ApiResponse matches only when the return type is exactly that class and carries no type
        // arguments.
        if (returnType == ApiResponse.class) {
            return new ApiResponseCallAdapter<>();
        }
        // DataResponse is matched by its raw type, and the full type goes to the adapter so its
        // type argument is kept.
        if (rawType==DataResponse.class) {
            return new DataResponseCallAdapter<>(returnType);
        }
        return null;
    }
}
