/* Stand-in for the CircleDialog library's progress settings (not served here). */
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ProgressParams {
    public static final int STYLE_HORIZONTAL = 0;
    public static final int STYLE_SPINNER = 1;

    public String text;
    public int style = STYLE_HORIZONTAL;
    /** The colour of the progress text. */
    public int progressColor = Color.DKGRAY;
}
