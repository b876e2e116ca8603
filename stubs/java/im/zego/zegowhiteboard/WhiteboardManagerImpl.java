// Stand-in for the Zego whiteboard SDK (not served by any registry): the whiteboard manager. Whiteboards are kept in
// memory for the process; results come back on the main thread with 0, as the room service would answer.
package im.zego.zegowhiteboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener;
import im.zego.zegowhiteboard.core.WhiteboardCoreView;
import im.zego.zegowhiteboard.core.WhiteboardManager;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

import java.util.ArrayList;

/**
 * Each create gives the model an ID from a counter that starts at 1 and is never reset, stamps it
 * with the current time, and keeps it until destroy, clear or uninit. Unlike with the SDK, the
 * boards never reach other room members.
 */
class WhiteboardManagerImpl {
    private final ArrayList<ZegoWhiteboardViewModel> whiteboards = new ArrayList<>();
    private long lastWhiteboardID;
    private Context context;
    private ZegoWhiteboardConfig config;
    private boolean handwriting, responseScale, syncScale, fontItalic, fontBold;
    private int toolType = ZegoWhiteboardConstants.ZegoWhiteboardViewToolPen;
    private int fontSize = 24;
    private int brushSize = 6;
    private int brushColor = Color.RED;
    private String customText = "";

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void init(Context context, IZegoWhiteboardInitListener listener) {
        this.context = context.getApplicationContext();
        post(() -> listener.onInit(0));
    }

    void uninit() {
        context = null;
        whiteboards.clear();
    }

    void clear() {
        whiteboards.clear();
    }

    /**
     * This stub returns a fixed string, whereas the SDK returns its own version.
     */
    String getVersion() {
        return "2.0.0";
    }

    void createWhiteboardView(ZegoWhiteboardViewModel viewModel, IZegoWhiteboardCreateListener listener) {
        post(() -> {
            if (context == null) {
                listener.onCreate(ZegoWhiteboardConstants.ZegoWhiteboardViewErrorInitFail, null);
                return;
            }
            viewModel.setWhiteboardID(++lastWhiteboardID);
            viewModel.setCreateTime(System.currentTimeMillis());
            whiteboards.add(viewModel);
            listener.onCreate(0, new ZegoWhiteboardView(new WhiteboardCoreView(context, viewModel)));
        });
    }

    void destroyWhiteboardView(long whiteboardID, IZegoWhiteboardDestroyListener listener) {
        post(() -> listener.onDestroy(whiteboards.removeIf(m -> m.getWhiteboardID() == whiteboardID)
                ? 0 : ZegoWhiteboardConstants.ZegoWhiteboardViewErrorViewNotExist, whiteboardID));
    }

    void getWhiteboardViewList(IZegoWhiteboardGetListListener listener) {
        post(() -> {
            if (context == null) {
                listener.onGetList(ZegoWhiteboardConstants.ZegoWhiteboardViewErrorGetListFail, null);
                return;
            }
            ZegoWhiteboardView[] views = new ZegoWhiteboardView[whiteboards.size()];
            for (int i = 0; i < views.length; i++)
                views[i] = new ZegoWhiteboardView(new WhiteboardCoreView(context, whiteboards.get(i)));
            listener.onGetList(0, views);
        });
    }

    void setConfig(ZegoWhiteboardConfig config) {
        this.config = config;
    }

    void setWhiteboardManagerListener(IZegoWhiteboardManagerListener listener) {
        WhiteboardManager.instance.listener = listener;
    }

    /**
     * This is empty in the stub, whereas the SDK deletes its cached files.
     */
    void clearCacheFolder() {
    }

    void setCustomFontFromAsset(String filepath, String fontName) {
    }

    void enableHandwriting(boolean enable) {
        handwriting = enable;
    }

    boolean isHandwritingEnabled() {
        return handwriting;
    }

    void enableResponseScale(boolean enable) {
        responseScale = enable;
    }

    boolean isEnableResponseScale() {
        return responseScale;
    }

    void enableSyncScale(boolean enable) {
        syncScale = enable;
    }

    boolean isEnableSyncScale() {
        return syncScale;
    }

    void setToolType(int type) {
        toolType = type;
    }

    int getToolType() {
        return toolType;
    }

    void setFontSize(int size) {
        fontSize = size;
    }

    int getFontSize() {
        return fontSize;
    }

    void setFontItalic(boolean enable) {
        fontItalic = enable;
    }

    boolean isFontItalic() {
        return fontItalic;
    }

    void setFontBold(boolean enable) {
        fontBold = enable;
    }

    boolean isFontBold() {
        return fontBold;
    }

    void setCustomText(String text) {
        customText = text;
    }

    String getCustomText() {
        return customText;
    }

    void setBrushSize(int size) {
        brushSize = size;
    }

    int getBrushSize() {
        return brushSize;
    }

    void setBrushColor(int color) {
        brushColor = color;
    }

    int getBrushColor() {
        return brushColor;
    }
}
