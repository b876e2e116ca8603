package com.obvolor.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * File, image and video helpers.
 */
public class FileUtil {

    /**
     * JPEG quality for compressed uploads.
     */
    public static int quality = 80;

    /**
     * Content uri of the file made by the last createImageFile call.
     */
    public static Uri uri;

    /**
     * Creates an empty jpg in the app's external pictures folder and sets uri to its FileProvider
     * uri, for use as a camera or crop output.
     */
    public static File createImageFile(Context context, boolean isCrop) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The prefix tells crop output from camera output; the millisecond timestamp keeps names
        // apart.
        File file = new File(dir, (isCrop ? "crop_" : "img_") + System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            // A failed create is only logged; the uri is still set and the file returned.
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.e("FileUtil", e.toString());
        }
        // Replaces the shared uri, so only the latest file's uri is kept.
        uri = FileProvider.getUriForFile(context, "com.obvolor.shijincollege.fileProvider", file);
        return file;
    }

    /**
     * A file uri gives its path; a content uri gives the media file it names, or a copy of its
     * content in the cache folder when no path is known.
     */
    public static File getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File uris are used as they are, without checking that the file exists.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = queryData(context, uri);
        // A null path or one pointing to a missing file falls through to copying the content.
        if (path != null && new File(path).exists()) {
            return new File(path);
        }
        // Timestamp and last segment keep copies apart; every call leaves a new file in the cache
        // folder.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            LogUtil.e("FileUtil", e.toString());
            return null;
        }
        return file;
    }

    private static String queryData(Context context, Uri uri) {
        // Only the DATA column is requested, so index 0 reads it. A provider without it ends up in
        // the catch and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtil.e("FileUtil", e.toString());
        }
        return null;
    }

    /**
     * Decodes the image scaled down so that its longer side is at most 1280 pixels.
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sampleSize = 1;
        // Doubling gives power-of-two sample sizes. For example, 4000x3000 gives 4000, then 2000,
        // then 1000, so sampleSize is 4 and the bitmap is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1280) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The stream is reopened because the first decode consumed it.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static String savePicToSdcard(String path, Bitmap bitmap) {
        // Quality 100.
        return savePicToSdcard(path, bitmap, 100);
    }

    /**
     * Writes the bitmap as JPEG and returns the path, or null when it cannot be written.
     */
    public static String savePicToSdcard(String path, Bitmap bitmap, int quality) {
        // A file already at path is overwritten.
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return path;
        } catch (IOException e) {
            LogUtil.e("FileUtil", e.toString());
            return null;
        }
    }

    /**
     * Saves a PNG under the cache folder path joined directly with name, the path ZegoUtil reads
     * the watermark from.
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        // name is appended with no separator, so it must start with a slash to land inside the
        // cache folder.
        try (OutputStream out = new FileOutputStream(GlobalUtil.getApplication().getCacheDir() + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.e("FileUtil", e.toString());
        }
    }

    public static String getVideoPath(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Unlike getFilePathByUri, the queried path is returned even if no file exists there.
        String path = queryData(context, uri);
        if (path != null) {
            return path;
        }
        File file = getFilePathByUri(context, uri);
        return file == null ? null : file.getPath();
    }

    public static Point getVideoSize(Context context, Uri uri) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            // A missing width or height makes parseInt fail, and then both are reported as 0.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return new Point(width, height);
        } catch (Exception e) {
            return new Point(0, 0);
        }
    }

    /**
     * Duration in milliseconds, 0 when unknown.
     */
    public static int getVideoDuration(Context context, Uri uri) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            // A missing or non-numeric duration gives 0.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        // A missing file counts as 0 bytes, the same as an empty one.
        return file.exists() ? file.length() : 0;
    }

    /**
     * Bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String getFormatSize(double size) {
        // "0.##" drops trailing zeros, so 2.50 shows as "2.5".
        DecimalFormat format = new DecimalFormat("0.##");
        if (size < 1024) {
            return format.format(size) + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1024 / 1024) + "MB";
        }
        return format.format(size / 1024 / 1024 / 1024) + "GB";
    }

    /**
     * Extension after the last dot, or "" when there is none.
     */
    public static String getSuffixName(String fileName) {
        int index = fileName.lastIndexOf('.');
        // The last dot anywhere counts: "a.b/c" gives "b/c" and ".gitignore" gives "gitignore".
        return index == -1 ? "" : fileName.substring(index + 1);
    }

    public static String getNotSuffixName(String fileName) {
        int index = fileName.lastIndexOf('.');
        // For example, "archive.tar.gz" gives "archive.tar".
        return index == -1 ? fileName : fileName.substring(0, index);
    }

    public static String getFileName(String url) {
        // With no slash the whole string is returned; a query part stays in the name, as in
        // "a/b.apk?v=1" giving "b.apk?v=1".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Last segment of a path, ignoring a trailing slash: "/a/b/" gives "b".
     */
    public static String getFileNameByString(String path) {
        // Only one trailing slash is dropped.
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public static boolean rename(String from, String to) {
        // Gives false instead of throwing when the move fails.
        return new File(from).renameTo(new File(to));
    }

    /**
     * Deletes everything in dir; the folder itself is kept when onlyContent is true.
     */
    public static void deleteDir(File dir, boolean onlyContent) {
        // listFiles is null for a missing or unreadable folder; then only the folder itself may be
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are always removed together with their content.
                    deleteDir(file, false);
                } else {
                    file.delete();
                }
            }
        }
        if (!onlyContent) {
            dir.delete();
        }
    }
}
