/*
 * Entry points for street-view lists and video searches. getStreetListNew only packs its arguments
 * into a SearchScenicSpotDto and hands them to StreetViewListAPI, while searchVideos makes the
 * call itself. Both fill the caller's event and post it from the network pool.
 */
package com.quavitix.aw3dwxskjj.net;

import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchScenicSpotDto;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchVideoDto;

import org.greenrobot.eventbus.EventBus;

/** Street list and video searches whose replies arrive on the EventBus. */
public class StreetNetEventBusAPI {

    /** Spots of the tag (baidu, google, 720yun) matching the keyword, one page at a time. */
    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex,
                                        StreetMessageEvent.ScenicSpotListEvent event) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        // pageSize is not set here, so the dto's default of 20 applies.
        StreetViewListAPI.getStreetListNew(dto, event);
    }

    public static void searchVideos(SearchVideoDto dto, StreetMessageEvent.SearchVideoMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            event.response = HttpUtils.getInstance().getService(CommonApiService.class).searchVideos(dto);
            // success mirrors the reply's code being 0, so subscribers can test the flag without
            // touching response.
            event.success = event.response.success();
            EventBus.getDefault().post(event);
        });
    }
}
