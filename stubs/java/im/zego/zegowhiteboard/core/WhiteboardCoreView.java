// Stand-in for the Zego whiteboard SDK (not served by any registry): the view of one whiteboard. Drawing has no
// native layer here: operations keep the view's state in its model and answer their listeners with 0.
package im.zego.zegowhiteboard.core;

import android.content.Context;
import android.graphics.RectF;
import android.util.Size;
import android.widget.FrameLayout;

import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode;
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageType;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardAddImageListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardExecuteListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewAnimationListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScaleListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScrollListener;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

public class WhiteboardCoreView extends FrameLayout {
    private final ZegoWhiteboardViewModel model;
    private IZegoWhiteboardViewAnimationListener animationListener;
    private IZegoWhiteboardViewScaleListener scaleListener;
    private IZegoWhiteboardViewScrollListener scrollListener;
    private int operationMode = 1;
    private Size visibleRegion;
    private String backgroundUrl;
    private ZegoWhiteboardViewImageFitMode backgroundFitMode;

    public WhiteboardCoreView(Context context, ZegoWhiteboardViewModel model) {
        super(context);
        this.model = model;
    }

    private static void done(IZegoWhiteboardExecuteListener listener) {
        if (listener != null) listener.onExecute(0);
    }

    public ZegoWhiteboardViewModel getWhiteboardViewModel() {
        return model;
    }

    /**
     * Empty in this stub, so no docs animation plays and the stored animation listener is never
     * called; the SDK's view plays the named animation.
     */
    public void playAnimation(String animationName) {
    }

    /**
     * Does nothing here, and redo below is empty the same way, while the SDK's view steps back
     * through the drawing history.
     */
    public void undo() {
    }

    public void redo() {
    }

    public void scrollTo(float horizontalPercent, float verticalPercent, int operationMode, IZegoWhiteboardExecuteListener listener) {
        model.setHorizontalScrollPercent(horizontalPercent);
        model.setVerticalScrollPercent(verticalPercent);
        if (scrollListener != null) scrollListener.onScrollChange(horizontalPercent, verticalPercent);
        done(listener);
    }

    public float getHorizontalPercent() {
        return model.getHorizontalScrollPercent();
    }

    public float getVerticalPercent() {
        return model.getVerticalScrollPercent();
    }

    public float getScaleFactor() {
        return model.getScaleFactor();
    }

    public float getScaleOffsetX() {
        return 0f;
    }

    public float getScaleOffsetY() {
        return 0f;
    }

    public void setVisibleRegion(Size availableRegion) {
        visibleRegion = availableRegion;
    }

    public void setBackgroundImage(String url, ZegoWhiteboardViewImageFitMode fitMode, IZegoWhiteboardExecuteListener listener) {
        backgroundUrl = url;
        backgroundFitMode = fitMode;
        done(listener);
    }

    public void clearBackgroundImage(IZegoWhiteboardExecuteListener listener) {
        backgroundUrl = null;
        done(listener);
    }

    /**
     * Reports success with the given location at once but puts nothing on the board, unlike the
     * SDK, which adds the image to the whiteboard.
     */
    public void addImage(ZegoWhiteboardViewImageType imageType, int x, int y, String fileLocation, IZegoWhiteboardAddImageListener listener) {
        if (listener != null) listener.onAddImage(0, fileLocation);
    }

    public void addText(String text, int x, int y, IZegoWhiteboardExecuteListener listener) {
        done(listener);
    }

    public void addTextEdit(Context context, IZegoWhiteboardExecuteListener listener) {
        done(listener);
    }

    public void clearAll(IZegoWhiteboardExecuteListener listener) {
        done(listener);
    }

    public void clearRect(RectF area, IZegoWhiteboardExecuteListener listener) {
        done(listener);
    }

    public void deleteSelectedGraphics(IZegoWhiteboardExecuteListener listener) {
        done(listener);
    }

    public void setAnimationListener(IZegoWhiteboardViewAnimationListener listener) {
        animationListener = listener;
    }

    public void setScaleListener(IZegoWhiteboardViewScaleListener listener) {
        scaleListener = listener;
    }

    public void setScrollListener(IZegoWhiteboardViewScrollListener listener) {
        scrollListener = listener;
    }

    public void setWhiteboardOperationMode(int mode) {
        operationMode = mode;
    }
}
