package com.quavitix.aw3dwxskjj.bean;

public class RefreshPositionEvent {
}
