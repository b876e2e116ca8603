// Stand-in for the Zego docs SDK (not served by any registry): the largest scale a docs view's content may take.
package im.zego.zegodocs.layout;

public class ContentScaleHelper {
    private static float maxScaleFactor = 3f;

    public static void setMaxScaleFactor(float scaleFactor) {
        maxScaleFactor = scaleFactor;
    }
}
