/*
 * Pay methods; name() is sent as the payType field when an order is created.
 */
package com.quavitix.aw3dwxskjj.net.constants;

public enum PayTypeEnum {
    WXPAY_APP, ALIPAY_APP
}
