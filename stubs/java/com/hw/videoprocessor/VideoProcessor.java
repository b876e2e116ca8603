// Stand-in for VideoProcessor (com.hw.videoprocessor), which no registry serves: only what this app calls.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** No re-encoding here: process() copies the input video to the output, reporting its progress. */
public class VideoProcessor {

    /**
     * The context is ignored here, since nothing is encoded.
     */
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private VideoProgressListener listener;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws IOException {
            long total = new File(input).length();
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        // Progress is bytes copied over the file size: 128 KiB of a 512 KiB file
                        // gives 0.25. An empty file reports 1 once, after the loop.
                        listener.onProgress(total == 0 ? 1f : (float) done / total);
                    }
                }
            }
            if (listener != null && done == 0) {
                listener.onProgress(1f);
            }
        }
    }
}
