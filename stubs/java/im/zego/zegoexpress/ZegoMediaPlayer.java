// Stand-in for the Zego Express SDK (not served by any registry): a media player made by the engine.
package im.zego.zegoexpress;

public class ZegoMediaPlayer {
}
