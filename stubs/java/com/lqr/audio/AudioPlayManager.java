// Stand-in for LQRAudioRecord (com.lqr.audio), which no registry serves: only what this app calls.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** Plays one audio file at a time; starting another or stopping ends the current one. */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer player;
    private Uri playUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        this.playUri = uri;
        this.listener = listener;
        player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (IOException e) {
            release();
            listener.onStop(uri);
            return;
        }
        player.setOnCompletionListener(mp -> {
            release();
            listener.onComplete(uri);
        });
        player.start();
        listener.onStart(uri);
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
            release();
            listener.onStop(playUri);
        }
    }

    private void release() {
        player.release();
        player = null;
    }
}
