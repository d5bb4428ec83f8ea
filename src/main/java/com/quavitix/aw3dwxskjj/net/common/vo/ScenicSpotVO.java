/*
 * A street-view spot as returned by api/scenic/search. It is Serializable together with its poster
 * list, so a whole spot can pass through Java serialization intact. openType chooses among the
 * ways OpenTypeEnum names to open it.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

import com.quavitix.aw3dwxskjj.net.common.dto.OpenTypeEnum;

import java.io.Serializable;
import java.util.List;

/** A street-view spot: where it is, how it opens, and whether it is for VIPs. */
public class ScenicSpotVO implements Serializable {
    private long id;
    private String title;
    private String name;
    private String url;
    private String panoId;
    private String tags;
    /**
     * A single poster and a list of poster images are kept side by side, both taken straight from
     * the reply.
     */
    private String poster;
    private List<ScenicSpotPosterVO> posters;
    /**
     * Plain doubles, so an absent coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Null when the reply has no openType or holds a name Gson cannot map to a constant.
     */
    private OpenTypeEnum openType;
    private boolean vip;
    private boolean international;
    private boolean userUpload;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPanoId() {
        return panoId;
    }

    public String getTags() {
        return tags;
    }

    public String getPoster() {
        return poster;
    }

    public List<ScenicSpotPosterVO> getPosters() {
        return posters;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public void setOpenType(OpenTypeEnum openType) {
        this.openType = openType;
    }

    public boolean isVip() {
        return vip;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }
}
