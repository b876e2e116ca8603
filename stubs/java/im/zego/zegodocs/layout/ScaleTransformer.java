// Stand-in for the Zego docs SDK (not served by any registry): the zoom of a docs view: scale about the
// view's origin then offset, and the inverse for touches.
package im.zego.zegodocs.layout;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class ScaleTransformer {
    private final View view;
    private final Matrix matrix = new Matrix();
    private final Matrix touchMatrix = new Matrix();
    private float scale = 1f;

    public ScaleTransformer(View view) {
        this.view = view;
    }

    public float getScale() {
        return scale;
    }

    public void scaleTo(float scale, float transX, float transY) {
        this.scale = scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate(transX, transY);
        matrix.invert(touchMatrix);
        view.invalidate();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Matrix getTouchMatrix() {
        return touchMatrix;
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public void setViewSize(int width, int height) {
    }
}
