// Stand-in for the Zego whiteboard SDK (not served by any registry): how a background image fits the view
// (numbered as the native kZegoWhiteboardViewImageFitMode values).
package im.zego.zegowhiteboard;

public enum ZegoWhiteboardViewImageFitMode {
    LEFT, RIGHT, BOTTOM, TOP, CENTER;

    public static ZegoWhiteboardViewImageFitMode valueOf(int value) {
        return values()[value];
    }
}
