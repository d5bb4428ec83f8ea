/* Stand-in for the CircleDialog library's title settings (not served here). */
package com.mylhyl.circledialog.params;

public class TitleParams {
    public String text;
    /** Draws a line under the title. */
    public boolean showDivider;
}
