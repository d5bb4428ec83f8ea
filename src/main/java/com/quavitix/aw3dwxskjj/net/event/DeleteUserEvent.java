/*
 * Posted by logoutAccount, after the local logout has run on success; msg carries the server's or
 * transport error message.
 */
package com.quavitix.aw3dwxskjj.net.event;

/** The outcome of cancelling the account. */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
