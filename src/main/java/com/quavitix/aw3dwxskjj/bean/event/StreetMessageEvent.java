/*
 * Groups the reply event types as nested classes; the scenic-spot replies share one payload type
 * and differ only by class, which is how a listener tells them apart.
 */
package com.quavitix.aw3dwxskjj.bean.event;

import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.net.DataResponse;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;

import java.util.List;

/** The replies of the street, search and video requests; each screen listens for its own kind. */
public class StreetMessageEvent {

    /** A page of scenic spots. */
    public static class ScenicSpotListEvent extends BaseMessageEvent {
        /**
         * Holds a page of spots next to the inherited result text and success flag.
         */
        public DataResponse<PagedList<ScenicSpotVO>> response;
    }

    /**
     * Adds no fields; each of these subclasses exists only as a distinct event type.
     */
    public static class StreetViewListMessageEvent3 extends ScenicSpotListEvent {
    }

    public static class StreetViewListSearchRecommendMessageEvent extends ScenicSpotListEvent {
    }

    public static class SearchStreetViewListMessageEvent extends ScenicSpotListEvent {
    }

    public static class SearchHometownListMessageEvent extends ScenicSpotListEvent {
    }

    /**
     * Same shape as the spot events, but carries a page of videos.
     */
    public static class SearchVideoMessageEvent extends BaseMessageEvent {
        public DataResponse<PagedList<VideoSourceVO>> response;
    }

    /** Places from the suggestion API. */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {
        public DataResponse<List<PoiModel>> response;
    }

    /** The panorama service's answer, as text. */
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {
    }
}
