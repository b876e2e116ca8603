/*
 * Zooms and pans a TextureView's picture by keeping one Matrix and passing it to setTransform.
 * Every touch goes to a ScaleGestureDetector and a GestureDetector. Pinches rescale the matrix
 * about the fingers' focus, drags move it only when zoomed, a double tap resets it, and a
 * confirmed single tap becomes performClick. Each change goes through apply, which clamps the
 * translation so the scaled picture keeps covering the view.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

/**
 * TextureView for a video stream that a pinch zooms (1x to 4x) and a drag pans while zoomed;
 * a double tap resets it. Single taps still reach the click listener.
 */
public class ZoomableTextureView extends TextureView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch array reused by getScale and apply to read and write the matrix entries.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableTextureView(Context context) {
        this(context, null);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The factor takes the current scale to the clamped target. For example, at scale
                // 3.5 a gesture factor of 1.5 targets min(4, 5.25) = 4, so the factor is 4 / 3.5 ≈
                // 1.143. Scaling is uniform, so MSCALE_X stands for both axes.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan, so the drag is left unused and the matrix stays
                // put.
                if (getScale() <= 1f) {
                    return false;
                }
                // The detector's distances are the previous position minus the current one, so
                // they are negated to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The click fires only after the detector has ruled out a double tap.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                matrix.reset();
                apply();
                return true;
            }
        });
    }

    private float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed picture covering the view: no gap may open at any edge.
     */
    private void apply() {
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        // For example, a 1000 px width at scale 2 gives minX = -1000, so the x translation stays
        // within [-1000, 0]. The picture's left edge never passes 0, and its right edge, 2000 plus
        // the translation, never falls below 1000. At scale 1 both limits are 0.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        values[Matrix.MTRANS_X] = Math.max(minX, Math.min(0, values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.max(minY, Math.min(0, values[Matrix.MTRANS_Y]));
        matrix.setValues(values);
        setTransform(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Once zoomed, the parent is asked not to intercept, so drags pan the picture instead of
        // scrolling an enclosing container.
        if (getScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the whole gesture coming to
        // both detectors.
        return true;
    }
}
