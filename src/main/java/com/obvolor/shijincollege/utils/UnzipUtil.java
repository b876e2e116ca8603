/*
 * Extracts a zip archive into an output directory and reports success as a boolean. Entry names
 * and order come from a ZipInputStream. Each file's bytes are read through a separate ZipFile
 * opened on the same archive. Directory entries become folders. Missing parent folders are created
 * before a file is written. Any exception ends the extraction with false, and files already
 * written stay on disk.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class UnzipUtil {
    private final static String MAC_IGNORE = "__MACOSX/";

    /**
     * 解压zip文件
     * @return false when the zip is missing or the extraction fails
     */
    public static boolean decompressFile(String outPathString, String zipFileString) {
        // An empty output path is rejected before the archive is opened. zipFileString has no such
        // check and is handed straight to File.
        if (TextUtils.isEmpty(outPathString)) {
            return false;
        }
        try {
            ZipFile zipFile = null;
            File file = new File(zipFileString);
            if (!file.exists()) {
                return false;
            }
            zipFile = new ZipFile(file);
            java.util.zip.ZipInputStream inZip = new java.util.zip.ZipInputStream(
                    new FileInputStream(file));
            java.util.zip.ZipEntry zipEntry;
            String zipEntryName;
            File outFile;
            // getNextEntry returns null after the last entry, which ends the loop.
            while ((zipEntry = inZip.getNextEntry()) != null) {
                zipEntryName = zipEntry.getName();
                //忽略 macOS 打包产生的 __MACOSX 目录
                if ((zipEntryName != null && zipEntryName.contains(MAC_IGNORE)) || zipEntryName.contains("../")) {
                    // 决定性代码：如果名称中包zip slip攻击的../，忽略！
                    continue;
                }
                // The target path joins the output root and the entry name with the platform
                // separator. For example, root "/data/x" and entry "a/b.txt" give
                // "/data/x/a/b.txt".
                outFile = new File(outPathString + File.separator + zipEntryName);
                // 对目录的处理
                if (zipEntry.isDirectory()) {
                    File temp = new File(outPathString + File.separator + zipEntryName);
                    temp.mkdirs();
                    continue;
                }
                // 判断文件全路径是否为文件夹在
                if (outFile.getParentFile() != null && !outFile.getParentFile().exists()) {
                    outFile.getParentFile().mkdirs();
                }
                byte[] buffer = new byte[1024];
                OutputStream out = new FileOutputStream(outFile);
                // The content stream comes from the ZipFile, looked up by this entry. inZip is
                // used only to walk the entry list.
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                int len;
                // Copies the entry in chunks of up to 1024 bytes. Only the len bytes actually read
                // are written each round.
                while ((len = inputStream.read(((buffer)))) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                inputStream.close();
            }
            inZip.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
