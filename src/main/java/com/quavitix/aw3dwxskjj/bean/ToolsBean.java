package com.quavitix.aw3dwxskjj.bean;

/**
 * Plain holder with public fields. img defaults to 0 and label to null.
 */
public class ToolsBean {

    public int img;

    public String label;
}
