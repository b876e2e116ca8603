package im.zego.zegodocs;

/**
 * 动态 ppt 播放动画回调接口
 */
public interface IZegoDocsViewAnimationListener {

    /**
     * 播放动画时该回调将被触发。
     * @param animation 动画信息
     */
    void onPlayAnimation(String animation);
}
