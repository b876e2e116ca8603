// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.utils;

/** How videos are scaled to their player, for all players. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_FULL = 4;

    /** No video frames are drawn here, so the scaling has no effect. */
    public static void setShowType(int type) {
    }
}
