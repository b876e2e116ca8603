package com.obvolor.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a text watermark. The method is static: the screens call it through a field they never
 * assign.
 */
public class WaterMarkUtil {

    /**
     * Repeats the text across the bitmap in translucent white, vertically centred; the bitmap must
     * be mutable.
     */
    public static Bitmap addTextWatermark(Bitmap bitmap, String text) {
        // Canvas throws IllegalStateException for an immutable bitmap.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(96, 255, 255, 255));
        // Text height is a third of the bitmap height.
        paint.setTextSize(bitmap.getHeight() / 3f);
        // Copies are one bitmap height apart. With height 300 and text 200 wide, step is 500 and
        // copies start at x 0, 500, 1000 and so on.
        float step = paint.measureText(text) + bitmap.getHeight();
        // ascent() is negative, so this baseline puts the middle of the glyphs at half the height.
        float y = (bitmap.getHeight() - paint.ascent() - paint.descent()) / 2;
        for (float x = 0; x < bitmap.getWidth(); x += step) {
            canvas.drawText(text, x, y, paint);
        }
        // The same bitmap is returned, drawn on in place.
        return bitmap;
    }
}
