/*
 * Runs a scenic spot search on the network pool, stores the page and a success flag taken from the
 * reply code on the caller's event, and posts that same instance to the EventBus.
 */
package com.quavitix.aw3dwxskjj.net;

import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchScenicSpotDto;

import org.greenrobot.eventbus.EventBus;

/** Scenic spot searches; the page arrives in the given event. */
public class StreetViewListAPI {

    public static void getStreetListNew(SearchScenicSpotDto dto, StreetMessageEvent.ScenicSpotListEvent event) {
        AppExecutors.runNetworkIO(() -> {
            event.response = HttpUtils.getInstance().getService(CommonApiService.class).searchScenicSpots(dto);
            event.success = event.response.success();
            EventBus.getDefault().post(event);
        });
    }
}
