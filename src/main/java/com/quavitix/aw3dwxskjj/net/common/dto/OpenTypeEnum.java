/*
 * Gson maps the spot's openType string onto these constants by name.
 */
package com.quavitix.aw3dwxskjj.net.common.dto;

/** How a scenic spot opens: Google panorama, Baidu panorama, or a plain URL. */
public enum OpenTypeEnum {
    GOOGLE, BAIDU, URL
}
