/*
 * Request body for api/order/status, naming the order by its number; Gson serialises the private
 * field.
 */
package com.quavitix.aw3dwxskjj.net.common.dto;

import com.quavitix.aw3dwxskjj.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    private String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
