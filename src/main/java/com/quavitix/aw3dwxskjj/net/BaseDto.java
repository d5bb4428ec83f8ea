package com.quavitix.aw3dwxskjj.net;

/** A request body with no fields of its own; the user is named by the token header. */
public class BaseDto {
}
