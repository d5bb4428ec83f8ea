/*
 * An empty type with no fields or methods; it carries meaning only by its class.
 */
package com.quavitix.aw3dwxskjj.bean;

public class BeanMapNotify {

}
