/*
 * Gson fills it from one item of the PagedList that api/video/search returns; Serializable, so the
 * whole entry can pass through Java serialization.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

import java.io.Serializable;

/** A live scenic video: its title, thumbnail, stream address and whether it is for VIPs. */
public class VideoSourceVO implements Serializable {
    private long id;
    private String title;
    private String thumbUrl;
    private String playUrl;
    private boolean vip;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isVip() {
        return vip;
    }
}
