/*
 * Describes one row of a file list that is either a file entry or a title row, and lets it pass
 * between Android components as a Parcelable. getItemType tells a multi-type adapter which layout
 * to use. writeToParcel and the Parcel constructor move every field in one fixed order, and
 * CREATOR rebuilds instances and arrays on the receiving side.
 */
package com.obvolor.shijincollege.net.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileBean implements MultiItemEntity,Parcelable  {

    private String fileName;
    private String filePath;
    private String createName;
    private long createTime;
    private long editTime;
    private long fileSize;
    private int duration;
    private Uri uri;

    /**
     * Switches getItemType between the two row kinds and is parcelled like the other fields.
     */
    private boolean isTitle;

    private int titleYear;
    private int titleMonth;
    private int titleDay;

    private boolean selected;

    /**
     * Leaves the strings and uri null, the numbers 0 and both flags false; callers fill the fields
     * through setters.
     */
    public FileBean() {
    }

    @Override
    public int getItemType() {
        // Returns 999 for title rows and 2 for file rows; the adapter must register its layouts
        // under these same two values.
        return isTitle ? 999 : 2;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public int getTitleYear() {
        return titleYear;
    }

    public void setTitleYear(int titleYear) {
        this.titleYear = titleYear;
    }

    public int getTitleMonth() {
        return titleMonth;
    }

    public void setTitleMonth(int titleMonth) {
        this.titleMonth = titleMonth;
    }

    public int getTitleDay() {
        return titleDay;
    }

    public void setTitleDay(int titleDay) {
        this.titleDay = titleDay;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, since a Parcel stores no
     * field names. Swapping two writes, such as createTime and editTime, would silently swap their
     * values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.createName);
        dest.writeLong(this.createTime);
        dest.writeLong(this.editTime);
        dest.writeLong(this.fileSize);
        dest.writeInt(this.duration);
        // writeParcelable also handles a null uri, which reads back as null.
        dest.writeParcelable(this.uri, flags);
        // Booleans travel as a byte, 1 for true and 0 for false, and on read any non-zero byte
        // means true.
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.titleYear);
        dest.writeInt(this.titleMonth);
        dest.writeInt(this.titleDay);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order that writeToParcel wrote; a new field must go at the same position
     * in both.
     */
    public FileBean(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.createName = in.readString();
        this.createTime = in.readLong();
        this.editTime = in.readLong();
        this.fileSize = in.readLong();
        this.duration = in.readInt();
        // Uri's class loader lets the Parcel find the concrete Uri class when rebuilding it.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.isTitle = in.readByte() != 0;
        this.titleYear = in.readInt();
        this.titleMonth = in.readInt();
        this.titleDay = in.readInt();
        this.selected = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
