// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves: only what this app calls.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    /** dx/dy: how far the image moved in this step, in view pixels. */
    void onDrag(float dx, float dy);
}
