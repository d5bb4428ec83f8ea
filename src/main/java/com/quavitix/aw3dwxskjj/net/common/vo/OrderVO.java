/*
 * An order as the server returns it. Gson sets payStatus from the constant's name, and payInfo
 * feeds PayDao's WeChat request.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

/** An order and where its payment stands. */
public class OrderVO {
    private String orderNo;
    private PayStatus payStatus;
    /** What the pay app needs to start the payment. */
    private String payInfo;

    public enum PayStatus {
        PENDING, PAID, REFUNDED, CLOSED
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
