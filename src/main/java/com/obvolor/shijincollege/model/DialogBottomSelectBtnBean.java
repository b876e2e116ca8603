/*
 * Immutable item for a bottom selection dialog, holding an icon resource, a title and a text
 * color. When no color is given, the text color defaults to the color resource txt_black.
 */
package com.obvolor.shijincollege.model;

import com.obvolor.shijincollege.R;

public class DialogBottomSelectBtnBean {

    private int iconRes;
    private String title;
    private int textColor;

    /**
     * The default is a color resource id, not a packed ARGB value, so textColor holds a resource
     * id whenever this constructor is used.
     */
    public DialogBottomSelectBtnBean(int iconRes, String title) {
        this(iconRes, title, R.color.txt_black);
    }

    public DialogBottomSelectBtnBean(int iconRes, String title, int textColor) {
        this.iconRes = iconRes;
        this.title = title;
        this.textColor = textColor;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }
}
