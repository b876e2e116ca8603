// Stand-in for the Zego whiteboard SDK (not served by any registry): a docs animation played on a whiteboard view.
package im.zego.zegowhiteboard.callback;

public interface IZegoWhiteboardViewAnimationListener {
    void onAnimation(String animationInfo);
}
