// Stand-in for the Zego docs SDK (not served by any registry): a loaded document. Pages come from the
// sub files the SDK reported (one sub file per sheet); pages are not rendered, the position is kept.
package im.zego.zegodocs.document;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import im.zego.zegodocs.IZegoDocsViewListener;
import im.zego.zegodocs.IZegoDocsViewLoadListener;
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener;
import im.zego.zegodocs.sdk.ZegoSize;
import im.zego.zegodocs.sdk.model.ZegoDocsPageInfo;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage;

import java.util.ArrayList;

public abstract class DocumentRenderer {
    protected final FrameLayout view;
    private final int fileType;
    private final String fileName;
    private final ZegoDocsSubFile[] subFiles;
    protected ZegoSize size = new ZegoSize(0, 0);
    protected IZegoDocsViewListener docsViewListener;
    private int sheet;
    protected int currentPage = 1;
    private float verticalPercent;

    DocumentRenderer(Context context, int fileType, String fileName, ZegoDocsSubFile[] subFiles) {
        this.view = subFiles == null ? null : new FrameLayout(context);
        this.fileType = fileType;
        this.fileName = fileName;
        this.subFiles = subFiles == null ? new ZegoDocsSubFile[0] : subFiles;
    }

    private ZegoDocsPageInfo[] pages() {
        ZegoDocsPageInfo[] pages = sheet < subFiles.length ? subFiles[sheet].getPageInfos() : null;
        return pages == null ? new ZegoDocsPageInfo[0] : pages;
    }

    public View getView() {
        return view;
    }

    public boolean isScrolling() {
        return false;
    }

    public void load(ZegoSize size, IZegoDocsViewLoadListener listener) {
        this.size = size;
        if (listener != null) listener.onLoadFile(0);
    }

    public void load(ZegoSize size, String authKey, long maxBuffer, IZegoDocsViewLoadListener listener) {
        load(size, listener);
    }

    public void switchSheet(int index, ZegoSize size, IZegoDocsViewLoadListener listener) {
        if (index < 0 || index >= subFiles.length) {
            if (listener != null) listener.onLoadFile(2000002);
            return;
        }
        sheet = index;
        currentPage = 1;
        verticalPercent = 0;
        load(size, listener);
    }

    public void unload() {
        currentPage = 1;
        verticalPercent = 0;
    }

    public void clear() {
    }

    public void applyScale(float scale) {
    }

    public void setManualScrollEnable(boolean enable) {
    }

    public void setDocsViewListener(IZegoDocsViewListener listener) {
        docsViewListener = listener;
    }

    public void flipPage(int page, int step, IZegoDocsViewScrollCompleteListener listener) {
        flipPage(page, listener);
    }

    public void flipPage(int page, IZegoDocsViewScrollCompleteListener listener) {
        boolean ok = page >= 1 && page <= getPageCount();
        if (ok) {
            currentPage = page;
            verticalPercent = getPageCount() > 1 ? (page - 1f) / (getPageCount() - 1) : 0;
        }
        if (listener != null) listener.onScrollComplete(ok);
    }

    public void scrollTo(float percent, IZegoDocsViewScrollCompleteListener listener) {
        verticalPercent = percent;
        currentPage = 1 + Math.round(percent * Math.max(0, getPageCount() - 1));
        if (listener != null) listener.onScrollComplete(true);
    }

    public float getVerticalPercent() {
        return verticalPercent;
    }

    public int getPageCount() {
        return pages().length;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentPageAtTop() {
        return currentPage;
    }

    public int getPageIndex(int verticalOffset) {
        return size.getHeight() > 0 ? Math.min(getPageCount(), 1 + verticalOffset / size.getHeight()) : 1;
    }

    public ZegoDocsViewPage getCurrentPageInfo() {
        return new ZegoDocsViewPage();
    }

    public float getAspectRatio() {
        ZegoDocsPageInfo[] pages = pages();
        return pages.length > 0 && pages[0].getSize().getHeight() > 0
                ? (float) pages[0].getSize().getWidth() / pages[0].getSize().getHeight() : 0f;
    }

    public Size getVisibleSize() {
        return new Size(size.getWidth(), size.getHeight());
    }

    public Size getContentSize() {
        return new Size(size.getWidth(), size.getHeight() * Math.max(1, getPageCount()));
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getPPTNotes(int page) {
        return "";
    }

    public ArrayList<String> getSheetNameList() {
        ArrayList<String> names = new ArrayList<>();
        for (ZegoDocsSubFile f : subFiles) names.add(f.getFileName());
        return names;
    }

    public ArrayList<String> getThumbnailUrlList() {
        ArrayList<String> urls = new ArrayList<>();
        for (ZegoDocsPageInfo p : pages()) urls.add(p.getThumbnailUrl());
        return urls;
    }
}
