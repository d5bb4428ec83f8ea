/*
 * Fixed query for api/video/search: every field, page size included, comes from the constructor,
 * and Gson writes all four into the body.
 */
package com.quavitix.aw3dwxskjj.net.common.dto;

import com.quavitix.aw3dwxskjj.net.BaseDto;

public class SearchVideoDto extends BaseDto {
    private int pageIndex;
    private int pageSize;
    private String keyword;
    private String region;

    public SearchVideoDto(int pageIndex, int pageSize, String keyword, String region) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.region = region;
    }
}
