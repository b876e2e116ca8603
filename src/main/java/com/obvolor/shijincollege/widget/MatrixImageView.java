/*
 * Shows an image through two matrices: baseMatrix fits the drawable inside the view, zoomMatrix
 * holds the pinch scale and pan in view coordinates, and apply clamps the zoom and sets base then
 * zoom as the image matrix. Both gesture detectors change only zoomMatrix and then call apply; fit
 * reruns when the drawable or size changes.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn through a matrix: the image is fitted to the view, a pinch zooms it (1x to 4x),
 * a drag pans it while zoomed and a double tap fits it again.
 */
public class MatrixImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new total scale to 1..4 and turns it back into a step; e.g. at 2x a
                // pinch factor of 3 would reach 6, so the step is 4 / 2 = 2.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Identity zoom, so only the fitted base matrix remains.
                zoomMatrix.reset();
                apply();
                return true;
            }
        });
    }

    private float getScale() {
        zoomMatrix.getValues(values);
        // Scale is uniform because every scale step uses the same factor on both axes, so the X
        // entry alone is the zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the ImageView constructor too, before the matrices exist.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Before layout there is nothing to fit to; onSizeChanged runs fit again once the view has
        // a size.
        if (drawable == null || getWidth() == 0) {
            return;
        }
        // CENTER scales uniformly so the whole image fits, and centres it; e.g. a 2000x1000 image
        // in a 1000x1000 view becomes 1000x500 with 250px above and below.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /**
     * The zoom may not pull the view's edges inside the zoomed view area.
     */
    private void apply() {
        zoomMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        // E.g. a 1000px-wide view at 2x may shift only between -1000 and 0.
        values[Matrix.MTRANS_X] = Math.max(getWidth() - getWidth() * scale, Math.min(0, values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.max(getHeight() - getHeight() * scale, Math.min(0, values[Matrix.MTRANS_Y]));
        zoomMatrix.setValues(values);
        drawMatrix.set(baseMatrix);
        // Base first, then zoom, so pinch focus points and pans act in view pixels rather than
        // image pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Once zoomed, parents may not intercept, so pans stay here; returning true keeps every
        // gesture coming to both detectors.
        if (getScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
