/*
 * Describes one tab: its position, title, icon and selected-icon drawables, and whether it is
 * selected. Only the selected flag can change after construction, and setSelected returns this so
 * calls can be chained.
 */
package com.quavitix.aw3dwxskjj.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

@Keep
public class MainTabBean {
    private int position;
    private String title;
    private @DrawableRes
    int iconResId;
    private @DrawableRes
    int selectedIconResId;
    private boolean selected = false;

    public MainTabBean(int position, String title, int iconResId, int selectedIconResId, boolean selected) {
        this.position = position;
        this.title = title;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
        this.selected = selected;
    }

    public MainTabBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectedIconResId() {
        return selectedIconResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

}
