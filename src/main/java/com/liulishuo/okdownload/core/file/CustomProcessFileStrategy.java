package com.liulishuo.okdownload.core.file;

/**
 * The app's file strategy for okdownload, handed to OkDownload.Builder by DownloadUtil; it keeps
 * the library's way of writing files.
 */
public class CustomProcessFileStrategy extends ProcessFileStrategy {
}
