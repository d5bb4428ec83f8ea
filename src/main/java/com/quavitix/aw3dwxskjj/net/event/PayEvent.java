/*
 * Posted by pay() after any WeChat request has been handed on; orderNo is null on failure, and
 * succeed does not mean the money arrived.
 */
package com.quavitix.aw3dwxskjj.net.event;

/** An order was created (succeed, with its number) or could not be (msg). */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
