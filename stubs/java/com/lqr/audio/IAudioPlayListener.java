// Stand-in for LQRAudioRecord (com.lqr.audio), which no registry serves: only what this app calls.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri playUri);

    void onStop(Uri playUri);

    void onComplete(Uri playUri);
}
