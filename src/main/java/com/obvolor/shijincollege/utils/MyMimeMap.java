/*
 * Builds a lookup from file suffix to MIME type out of one fixed table. Each call to getMimeMap
 * copies every row of TYPES into a new HashMap, so a caller may change its map without touching
 * the table or any other caller's map.
 */
package com.obvolor.shijincollege.utils;

import java.util.HashMap;

/**
 * File suffixes (with their dot) and the MIME types an opening app is asked for.
 */
public class MyMimeMap {

    /**
     * Each row is {suffix, type}. Keys are exact lower-case strings with the dot, so ".PDF" or
     * "pdf" finds nothing. Several suffixes can share a type, as .htm and .html do.
     */
    private static final String[][] TYPES = {
            {".pdf", "application/pdf"}, {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".txt", "text/plain"}, {".htm", "text/html"}, {".html", "text/html"}, {".xml", "text/xml"},
            {".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"}, {".png", "image/png"}, {".gif", "image/gif"},
            {".bmp", "image/bmp"}, {".mp3", "audio/mpeg"}, {".wav", "audio/x-wav"}, {".m4a", "audio/mp4"},
            {".aac", "audio/aac"}, {".mp4", "video/mp4"}, {".3gp", "video/3gpp"}, {".avi", "video/x-msvideo"},
            {".mov", "video/quicktime"}, {".zip", "application/zip"}, {".rar", "application/x-rar-compressed"},
            {".apk", "application/vnd.android.package-archive"}};

    public static HashMap<String, String> getMimeMap() {
        HashMap<String, String> map = new HashMap<>();
        for (String[] type : TYPES) {
            // If a suffix were listed twice, the later row's type would win, because put replaces
            // the earlier value.
            map.put(type[0], type[1]);
        }
        return map;
    }
}
