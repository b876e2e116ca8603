package im.zego.zegodocs;

/**
 * Receives scroll state and error notifications for a docs view.
 */
public interface IZegoDocsViewListener {
    /**
     * 滚动状态回调
     *
     * @param isScroll 是否可滚动，true：可滚动。
     */
    void onScroll(boolean isScroll);

    /**
     * 错误回调
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);
}
