/*
 * Posted by loadConfigs as well as Login, so one subscriber sees both; msg is the server's message
 * or the transport error text.
 */
package com.quavitix.aw3dwxskjj.net.event;

/** The outcome of a login, the automatic one at start included. */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
