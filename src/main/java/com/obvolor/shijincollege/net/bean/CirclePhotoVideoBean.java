/*
 * Wraps one media Uri flagged as either a photo or a video.
 */
package com.obvolor.shijincollege.net.bean;

import android.net.Uri;

public class CirclePhotoVideoBean {

    private boolean isPhoto;
    private Uri photoUri;
    private Uri videoUri;

    /**
     * Stores the uri in exactly one slot, chosen by isPhoto: new CirclePhotoVideoBean(true, u)
     * gives getPhotoUri() == u and getVideoUri() == null.
     */
    public CirclePhotoVideoBean(boolean isPhoto, Uri uri) {
        this.isPhoto = isPhoto;
        if (isPhoto) {
            photoUri = uri;
        } else {
            videoUri = uri;
        }
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public Uri getVideoUri() {
        return videoUri;
    }
}
