package com.quavitix.aw3dwxskjj.net.event;

/** The user's login or features changed. */
public class UserInfoChangedEvent {
}
