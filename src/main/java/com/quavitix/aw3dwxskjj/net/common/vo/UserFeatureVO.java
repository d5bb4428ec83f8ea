/*
 * Gson fills both fields from the login reply's userFeatures list or from the api/user/features
 * reply.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

/** A feature the user owns, valid until expireTime (epoch millis; 0 means for ever). */
public class UserFeatureVO {
    private FeatureEnum feature;
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
