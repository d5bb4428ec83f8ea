/*
 * One poster image URL, Serializable so it travels inside a serialized ScenicSpotVO.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

import java.io.Serializable;

/** One poster image of a scenic spot. */
public class ScenicSpotPosterVO implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
