/*
 * Pairs an integer id with an image URL and makes the pair Parcelable, so it can be passed between
 * Android components.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryImageBean implements Parcelable {

    public static final Creator<HistoryImageBean> CREATOR = new Creator<HistoryImageBean>() {
        @Override
        public HistoryImageBean createFromParcel(Parcel source) {
            return new HistoryImageBean(source);
        }

        @Override
        public HistoryImageBean[] newArray(int size) {
            return new HistoryImageBean[size];
        }
    };

    private int id;
    private String url;

    /**
     * There is no no-arg constructor; instances come from an id and URL, or from a Parcel via
     * CREATOR.
     */
    public HistoryImageBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    /**
     * Reads id then url, matching writeToParcel; both orders must change together.
     */
    protected HistoryImageBean(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
