/*
 * A plan listed by api/product/list; pay() sends only its id when ordering, and price stays exact
 * as a BigDecimal.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

import java.math.BigDecimal;

/** A VIP plan for sale. */
public class ProductVO {
    private long id;
    private String name;
    private BigDecimal price;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
