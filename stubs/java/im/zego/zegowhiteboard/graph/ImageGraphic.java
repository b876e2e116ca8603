// Stand-in for the Zego whiteboard SDK (not served by any registry): an image graphic (a background image), drawn
// from the downloaded file over the content view's visible area.
package im.zego.zegowhiteboard.graph;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zego.edu.whiteboard.ZegoWhiteboardCanvas;
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties;

import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode;
import im.zego.zegowhiteboard.core.ZegoWhiteboardContentView;

import java.lang.ref.WeakReference;

public class ImageGraphic extends BaseWhiteboardGraph {
    private final String address;
    private ZegoWhiteboardViewImageFitMode fitMode;
    private final WeakReference<ZegoWhiteboardContentView> view;
    private Bitmap bitmap;

    public ImageGraphic(String address, ZegoWhiteboardViewImageFitMode fitMode, WeakReference<ZegoWhiteboardContentView> view) {
        this.address = address;
        this.fitMode = fitMode;
        this.view = view;
        setGraphType(GraphType.BITMAP);
    }

    public void updateImage(ZegoWhiteboardGraphicProperties properties, String url, ZegoWhiteboardViewImageFitMode fitMode,
                            String extra, float scaleFactor) {
        this.fitMode = fitMode;
        bitmap = BitmapFactory.decodeFile(address);
        ZegoWhiteboardContentView v = view.get();
        if (v != null) getGraphRange().set(v.visibleRect);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        if (bitmap != null) canvas.drawBitmap(bitmap, null, getGraphRange(), paint);
    }

    @Override
    public void drawContent(int width, int height, ZegoWhiteboardCanvas canvas) {
    }

    @Override
    public void drawOverlay(int width, int height, ZegoWhiteboardCanvas canvas) {
    }

    @Override
    public void drawFrame(int width, int height, ZegoWhiteboardCanvas canvas) {
    }

    @Override
    public void moveTo(float x, float y) {
        getGraphRange().offsetTo(x, y);
    }

    @Override
    public boolean hitTest() {
        return false;
    }
}
