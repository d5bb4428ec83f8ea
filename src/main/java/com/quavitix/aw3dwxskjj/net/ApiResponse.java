/*
 * Holds a reply's code and message. The empty constructor lets a converter build it, and the call
 * adapter builds failures directly with code -1.
 */
package com.quavitix.aw3dwxskjj.net;

/** A server reply that carries no data: a code (0 means success) and a message. */
public class ApiResponse {
    private int code;
    private String message;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean success() {
        // Only code 0 counts as success, so the adapter's -1 failures fail. A code a converter
        // leaves unset stays 0 and passes.
        return code == 0;
    }

    public String getMessage() {
        return message;
    }
}
