/*
 * Gson maps a feature name sent by the server onto this constant.
 */
package com.quavitix.aw3dwxskjj.net.constants;

/** The features a user can buy. */
public enum FeatureEnum {
    MAP_VR
}
