// Stand-in for the Zego whiteboard SDK (not served by any registry): the drawing surface; slot 0 of backgroundGraphs
// holds the background image.
package im.zego.zegowhiteboard.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph;

public class ZegoWhiteboardContentView extends View {
    public int backgroundVersion;
    public final BaseWhiteboardGraph[] backgroundGraphs = new BaseWhiteboardGraph[1];
    public final RectF visibleRect = new RectF();
    private final Paint paint = new Paint();

    public ZegoWhiteboardContentView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (BaseWhiteboardGraph graph : backgroundGraphs)
            if (graph != null) graph.onDraw(canvas, paint);
    }
}
