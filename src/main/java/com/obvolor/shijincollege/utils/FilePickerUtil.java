/*
 * Collects media and document files from device storage into maps of FileBean lists. Images and
 * videos are read from the MediaStore external tables and grouped by the absolute path of the
 * folder that holds each file. Documents are found by walking external storage recursively and are
 * grouped by a category label taken from the file extension. The document walk reads a static
 * cancel flag that setCancelGetDoc sets; putAllFiles checks it before each directory and each
 * entry. Each public method builds and returns a new map, which is empty when nothing is found.
 */
package com.obvolor.shijincollege.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.net.bean.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class FilePickerUtil {

    /**
     * Read by putAllFiles only; it stays true until setCancelGetDoc(false) is called, so any scan
     * started while it is true returns an empty map at once.
     */
    private static boolean cancelGetDoc = false;


    /**
     * Queries every column of the external images table and keeps only rows whose DATA path still
     * exists on disk. Each FileBean gets a content URI made from the base URI plus the row's _ID;
     * for example, id 42 gives the base path followed by "/42". Any exception is swallowed, and
     * the groups built up to that point are returned.
     */
    @NotNull
    public static HashMap<String, ArrayList<FileBean>> getSystemPhotoList(Context context) {

        final String ALBUM_PATH = "content://media/external/images/media";
        Uri mPhotoThumbnailUri = Uri.parse(ALBUM_PATH);
        Cursor cursor = null;
        HashMap<String, ArrayList<FileBean>> photoFace = new HashMap<>();
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null);
            // A null cursor or one with zero rows returns the empty map; the finally block still
            // runs.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Uri mPhotoThumbnailUri1 = Uri.withAppendedPath(mPhotoThumbnailUri, "" + cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));

                    // getColumnIndexOrThrow throws when a column is absent, which ends the loop
                    // through the catch and leaves only the rows read so far.
                    int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    int createTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                    int fileSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    String path = cursor.getString(pathIndex);
                    String name = cursor.getString(nameIndex);
                    // DATE_ADDED is stored in seconds by MediaStore and is kept unconverted.
                    long createTime = cursor.getLong(createTimeIndex);
                    long fileSize = cursor.getLong(fileSizeIndex);
                    File parentFile = new File(path);
                    // Rows still indexed whose file has been deleted are skipped, so they never
                    // form a group.
                    if (!parentFile.exists()) {
                        continue;
                    }
                    // The grouping key is the folder that contains the image, not the image path
                    // itself.
                    String parentPath = parentFile.getParentFile().getAbsolutePath();

                    FileBean fileBean = new FileBean();
                    fileBean.setFileName(name);
                    fileBean.setFilePath(path);
                    fileBean.setCreateTime(createTime);
                    fileBean.setFileSize(fileSize);
                    fileBean.setUri(mPhotoThumbnailUri1);
                    // Appends to the folder's list or starts a new one-element list, so each key
                    // maps to a non-empty list.
                    if (photoFace.containsKey(parentPath)) {
                        photoFace.get(parentPath).add(fileBean);
                    } else {
                        ArrayList<FileBean> fileBeans = new ArrayList<>();
                        fileBeans.add(fileBean);
                        photoFace.put(parentPath, fileBeans);
                    }
                }
            } else {
                return photoFace;
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }
        return photoFace;
    }

    /**
     * Works like getSystemPhotoList on the external video table, but it sets no URI and adds the
     * DURATION value.
     */
    @NotNull
    public static HashMap<String, ArrayList<FileBean>> getSystemVideoList(Context context) {
        HashMap<String, ArrayList<FileBean>> videoFace = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    int createTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
                    int fileSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    int duration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    String path = cursor.getString(pathIndex);
                    String name = cursor.getString(nameIndex);
                    long createTime = cursor.getLong(createTimeIndex);
                    long fileSize = cursor.getLong(fileSizeIndex);
                    int videoDuration = cursor.getInt(duration);

                    File parentFile = new File(path);
                    if (!parentFile.exists()) {
                        continue;
                    }
                    String parentPath = parentFile.getParentFile().getAbsolutePath();

                    FileBean fileBean = new FileBean();
                    fileBean.setFileName(name);
                    fileBean.setFilePath(path);
                    // DATE_TAKEN is in milliseconds and is divided to seconds, e.g. 5000 becomes
                    // 5, which matches the image list's unit.
                    fileBean.setCreateTime(createTime / 1000);
                    fileBean.setFileSize(fileSize);
                    fileBean.setDuration(videoDuration);
                    if (videoFace.containsKey(parentPath)) {
                        videoFace.get(parentPath).add(fileBean);
                    } else {
                        ArrayList<FileBean> fileBeans = new ArrayList<>();
                        fileBeans.add(fileBean);
                        videoFace.put(parentPath, fileBeans);
                    }
                }
            } else {
                return videoFace;
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) cursor.close();
        }
        return videoFace;
    }


    /**
     * Set to true to stop a running or future getDocFiles scan; set back to false before the next
     * scan.
     */
    public static void setCancelGetDoc(boolean cancelGetDoc) {
        FilePickerUtil.cancelGetDoc = cancelGetDoc;
    }


    /**
     * Scans the whole external storage tree synchronously on the calling thread. The keys are
     * category labels from getFileType, not folders.
     */
    @NotNull
    public static HashMap<String, ArrayList<FileBean>> getDocFiles() {
        HashMap<String, ArrayList<FileBean>> docFaces = new HashMap<>();
        File file = Environment.getExternalStorageDirectory();
        putAllFiles(file, docFaces);
        return docFaces;
    }

    /**
     * 文件分类：
     * 1、文档包含的支持的格式有: pdf、doc、docx、xls、xlsx、html、epub、txt
     */
    private static void putAllFiles(File file, HashMap<String, ArrayList<FileBean>> docFaces) {
        // A missing file or a set cancel flag returns without touching the map; this is also how
        // recursion unwinds after a cancel.
        if (file.exists() && !cancelGetDoc) {
            File[] files = file.listFiles();
            // listFiles gives null for a non-directory or an unreadable directory.
            if (files == null) return;
            for (File fileTmp : files) {
                // Checked on every entry, so a cancel takes effect partway through a large
                // directory, not only at the next directory.
                if (cancelGetDoc) break;
                LogUtil.d("ztt", fileTmp.getAbsolutePath());
                // Depth-first: a subdirectory is fully scanned before the next sibling entry.
                if (fileTmp.isDirectory()) {
                    putAllFiles(fileTmp, docFaces);
                } else {
                    String type = getFileType(fileTmp);
                    // An empty label means the extension is unsupported, so the file is ignored.
                    if (!TextUtils.isEmpty(type)) {
                        FileBean fileBean = new FileBean();
                        fileBean.setFileName(fileTmp.getName());
                        fileBean.setFilePath(fileTmp.getAbsolutePath());
                        // lastModified is in milliseconds and is stored as is.
                        fileBean.setCreateTime(fileTmp.lastModified());
                        fileBean.setFileSize(fileTmp.length());
                        if (docFaces.containsKey(type)) {
                            docFaces.get(type).add(fileBean);
                        } else {
                            ArrayList<FileBean> fileBeans = new ArrayList<>();
                            fileBeans.add(fileBean);
                            docFaces.put(type, fileBeans);
                            LogUtil.d("ztt", "类型: " + type + "    " + fileTmp.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a file's suffix to a category label by exact string match: doc/docx share one label,
     * xls/xlsx share one, epub/html share one, and pdf and txt each have their own. Any other
     * suffix returns an empty string, which callers treat as "skip".
     */
    private static String getFileType(File file) {
        String suffixName = FileUtil.getSuffixName(file.getName());
        switch (suffixName) {
            case "doc":
            case "docx":
                return "文字";
            case "pdf":
                return "PDF";
            case "txt":
                return "TXT";
            case "xls":
            case "xlsx":
                return "表格";
            case "epub":
            case "html":
                return "其他";
            default:
                return "";
        }
    }
}
