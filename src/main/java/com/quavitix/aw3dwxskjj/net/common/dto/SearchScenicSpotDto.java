/*
 * Mutable query for api/scenic/search, filled through setters and serialised whole by Gson into
 * the request body.
 */
package com.quavitix.aw3dwxskjj.net.common.dto;

import com.quavitix.aw3dwxskjj.net.BaseDto;

/** A scenic spot query: keyword, tag (baidu, google, 720yun), domestic or international, page. */
public class SearchScenicSpotDto extends BaseDto {
    private String keyword;
    private String tag;
    private boolean international;
    /**
     * Stays false unless setUserUpload is called.
     */
    private boolean userUpload;
    private int pageIndex;
    /**
     * Twenty items per page unless setPageSize changes it; StreetNetEventBusAPI never changes it.
     */
    private int pageSize = 20;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
