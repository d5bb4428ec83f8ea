/*
 * Wraps every server reply in one shape so callers test success() instead of catching exceptions;
 * error() builds the failed ones, and the no-argument constructor lets Gson create an instance
 * before filling the fields.
 */
package com.quavitix.aw3dwxskjj.net;

/**
 * The server's reply: a code (0 means success), a message and the data. A failed call comes back
 * as a DataResponse too, with a non-zero code and the error as its message.
 */
public class DataResponse<T> {
    private int code;
    private String message;
    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> DataResponse<T> error(String message) {
        // -1 is non-zero, so success() reports false for every error() reply; data stays null.
        return new DataResponse<>(-1, message, null);
    }

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
