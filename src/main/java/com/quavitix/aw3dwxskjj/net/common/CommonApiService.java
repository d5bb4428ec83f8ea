/*
 * Declares every app server endpoint as a POST whose JSON body is a BaseDto subclass or a string
 * map. Retrofit builds the implementation, and the paths are resolved against the base URL
 * HttpUtils was built with. Each method returns DataResponse directly instead of a Call.
 */
package com.quavitix.aw3dwxskjj.net.common;

import com.quavitix.aw3dwxskjj.net.BaseDto;
import com.quavitix.aw3dwxskjj.net.DataResponse;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.common.dto.OrderStatusDto;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchScenicSpotDto;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchVideoDto;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.OrderVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ProductVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.common.vo.UserFeatureVO;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app server's API. Each call runs synchronously: call it off the main thread. */
public interface CommonApiService {

    /**
     * The reply is a flat key-to-value map, which InterfaceManager stores as the login configs and
     * turns into ServerConfig.
     */
    @POST("api/config")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    /** Body: userName, password. */
    @POST("api/user/login")
    DataResponse<LoginVO> login(@Body Map<String, String> body);

    /** Body: userName, password. */
    @POST("api/user/register")
    DataResponse<Object> register(@Body Map<String, String> body);

    /** Body: reason. Deletes the token's user. */
    @POST("api/user/delete")
    DataResponse<Object> deleteUser(@Body Map<String, String> body);

    /**
     * The token header picks the user; each listed feature comes with its expireTime.
     */
    @POST("api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    @POST("api/product/list")
    DataResponse<List<ProductVO>> products(@Body BaseDto dto);

    /** Body: productId, payType. */
    @POST("api/order/create")
    DataResponse<OrderVO> createOrder(@Body Map<String, String> body);

    /**
     * Looks up one order by its number, e.g. to see whether its payStatus has reached PAID.
     */
    @POST("api/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    /**
     * One page per call; the dto's pageIndex and pageSize choose which page.
     */
    @POST("api/scenic/search")
    DataResponse<PagedList<ScenicSpotVO>> searchScenicSpots(@Body SearchScenicSpotDto dto);

    /** Body: content, contact. */
    @POST("api/feedback")
    DataResponse<Object> feedback(@Body Map<String, String> body);

    @POST("api/video/search")
    DataResponse<PagedList<VideoSourceVO>> searchVideos(@Body SearchVideoDto dto);
}
