/*
 * Base for the reply events; subclasses add a typed response field.
 */
package com.quavitix.aw3dwxskjj.bean.event;

/** A reply posted on the EventBus: the body as text, and whether the request succeeded. */
public class BaseMessageEvent {
    public String result;
    public boolean success;
}
