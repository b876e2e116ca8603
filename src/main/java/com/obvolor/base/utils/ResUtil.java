/*
 * Resolves strings, colors, color lists, dimensions and drawables by id through the application
 * context, so callers need no context of their own. Themed values therefore come from the
 * application theme, not an activity's.
 */
package com.obvolor.base.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups through the application context.
 */
public class ResUtil {

    public static String getString(int id) {
        return GlobalUtil.getApplication().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(GlobalUtil.getApplication(), id);
    }

    public static ColorStateList getColorStateList(int id) {
        return ContextCompat.getColorStateList(GlobalUtil.getApplication(), id);
    }

    public static int getDimensionPixelSize(int id) {
        return GlobalUtil.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(GlobalUtil.getApplication(), id);
    }

    public static float dp2px(float dp) {
        // Multiplies by display density without rounding: 10 dp at density 3 gives 30.0 px.
        return dp * GlobalUtil.getApplication().getResources().getDisplayMetrics().density;
    }
}
