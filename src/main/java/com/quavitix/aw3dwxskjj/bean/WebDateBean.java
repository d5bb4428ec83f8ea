/*
 * Pairs a URL with a title in two public fields, both null until assigned.
 */
package com.quavitix.aw3dwxskjj.bean;

public class WebDateBean {
    public String url;
    public String title;
}
