// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves: only what this app calls.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor is this step's factor; focusX/focusY the pinch centre in view pixels. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
