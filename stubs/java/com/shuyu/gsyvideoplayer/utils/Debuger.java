// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    /** The stand-in player writes no debug log. */
    public static void enable() {
    }
}
