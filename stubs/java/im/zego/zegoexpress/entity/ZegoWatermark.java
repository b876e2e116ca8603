// Stand-in for the Zego Express SDK (not served by any registry): an image drawn over the published video.
package im.zego.zegoexpress.entity;

import android.graphics.Rect;

public class ZegoWatermark {
    public String imageURL;
    public Rect layout;

    public ZegoWatermark(String imageURL, Rect layout) {
        this.imageURL = imageURL;
        this.layout = layout;
    }
}
