// Stand-in for the Zego docs SDK (not served by any registry): a document read by scrolling (pdf, word, excel, images...).
package im.zego.zegodocs.document;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import im.zego.zegodocs.layout.ScrollLayout;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

public class ScrollDocument extends DocumentRenderer {
    private ScrollLayout.ScrollDefaultCallback scrollDefaultCallback;

    public ScrollDocument(Context context, String fileId, int fileType, String fileName, ZegoDocsSubFile[] subFiles) {
        super(context, fileType, fileName, subFiles);
    }

    public void dispatchTouch(MotionEvent event) {
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setScrollDefaultCallback(ScrollLayout.ScrollDefaultCallback callback) {
        scrollDefaultCallback = callback;
    }
}
