// Stand-in for VideoProcessor (com.hw.videoprocessor), which no registry serves: only what this app calls.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    /** progress goes from 0 to 1. */
    void onProgress(float progress);
}
