/*
 * Java entry point to a native document library, as a lazily created singleton whose constructor
 * loads the native code and whose public methods forward requests and callbacks to native methods.
 * Loading first tries the library by name. If that fails, it extracts the library for the device's
 * preferred ABI from the APK into internal storage and loads that file by path. Initialization
 * installs a shared error callback that routes native errors to view listeners by file ID, and
 * uninitialize removes it along with every listener.
 */
package im.zego.zegodocs.sdk;

import android.content.Context;
import android.os.Build;

import im.zego.zegodocs.IZegoDocsViewListener;
import im.zego.zegodocs.ZegoDocsViewCustomH5Config;
import im.zego.zegodocs.sdk.callback.IZegoDocsCancelCacheCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsCancelUploadCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsConvertStatusCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsDownloadCacheCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsDownloadingCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsErrorNotifyCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsGetPageImageCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsInitCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsLoadCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsQueryCacheExistCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsQueryFileInfoCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsUploadingCallback;
import im.zego.zegodocs.sdk.util.Logger2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZegoDocsSDK {
    private static AtomicBoolean libraryLoaded = new AtomicBoolean();
    /**
     * Maps each listener to the single file ID whose errors it receives. Keys are weakly held, so
     * a listener no longer referenced elsewhere drops out even if it is never unregistered.
     */
    private static WeakHashMap<IZegoDocsViewListener, String> listeners = new WeakHashMap<>();

    private static ZegoDocsSDK instance;

    /**
     * Last split size forwarded to native code. Both values are 0 until setSplitSize is first
     * called with a different value.
     */
    private int splitWidth = 0;
    private int splitHeight = 0;
    private final int chunkSize = 0x1_0000;// 64KB

    /**
     * Every native method needs the library loaded, so construction loads it before the instance
     * can be used.
     */
    private ZegoDocsSDK() {
        loadNativeLibrary();
    }

    /**
     * extract the library of the primary ABI from the APK to the specified path
     *
     * @param context       used to find the APK path
     * @param nativeLibName The library file name the APK entry ends with
     * @param destFile      A writable path to store the library
     * @return 0 if extracts successfully
     * -1 when the library is not found or not extracted,
     * -2 when an exception is thrown,
     * -3 no supported ABIs.
     */
    private int extractNativeLib(Context context, String nativeLibName, File destFile) {
        // Only the first entry of Build.SUPPORTED_ABIS is tried. If arm64-v8a is listed first and
        // the APK holds only armeabi-v7a copies, the result is -1 rather than a second attempt.
        String apkPath = context.getPackageCodePath();
        String[] supportedArch = Build.SUPPORTED_ABIS;
        if (supportedArch.length > 0) {
            String cpu_arch = supportedArch[0];
            try {
                return extractLibFromApk(apkPath, nativeLibName, cpu_arch, destFile) ? 0 : -1;
            } catch (Exception e) {
                e.printStackTrace();
                return -2;
            }
        } else {
            return -3;
        }
    }

    public static WeakHashMap getListeners() {
        return listeners;
    }

    /**
     * Streams the APK as a zip, stops at the first matching entry and copies that entry's bytes to
     * destFile in 64 KB chunks. Returns true only when the copy completes.
     */
    private boolean extractLibFromApk(String apkPath, String nativeLibName, String cpuArch, File destFile) throws IOException {
        boolean found = false;
        BufferedOutputStream bos = null;
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(apkPath)))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                final String name = entry.getName();
                // A parent-directory segment in an entry name stops the scan. The
                // SecurityException is caught below, so the method returns false instead of
                // throwing.
                if (name.contains("../")) {
                    throw new SecurityException("insecurity zip file!");
                }
                // Index 4 is just past "lib/", so the ABI must be the first path segment. For
                // example, "lib/arm64-v8a/libZegoDocsView.so" matches cpuArch "arm64-v8a" and
                // nativeLibName "libZegoDocsView.so".
                if (name.startsWith("lib/") && name.startsWith(cpuArch, 4) && name.endsWith(nativeLibName)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return false;
            }

            byte[] buffer = new byte[0x1_0000];
            File parentFile = destFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            bos = new BufferedOutputStream(new FileOutputStream(destFile), buffer.length);
            int numBytesToWrite;
            // After the break the stream is positioned at the matching entry, so read returns only
            // that entry's bytes and gives -1 at its end, not at the end of the APK.
            while ((numBytesToWrite = zis.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, numBytesToWrite);
            }
            bos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        return false;
    }

    /**
     * Copies the library into the app's files/libs directory once, then loads it by absolute path.
     * An existing copy is reused without re-extracting, and System.load is attempted whatever
     * extractNativeLib returns.
     */
    private void loadFallbackLibrary() {
        try {
            final Context applicationContext = getApplicationContext();
            final String backupLibFolder = "libs";
            final String backupLibName = "libZegoDocsView.so";

            File backupDir = new File(applicationContext.getFilesDir(), backupLibFolder);
            File backupFile = new File(backupDir, backupLibName);
            if (!backupFile.exists()) {
                backupDir.mkdirs();
                extractNativeLib(applicationContext, backupLibName, backupFile);
            }
            // If the context is null or the load fails, the Throwable is swallowed, so the library
            // simply stays unloaded with nothing reported.
            System.load(backupFile.getAbsolutePath());
        } catch (Throwable t) {
            // ignore
        }
    }

    private Context getApplicationContext() {
        Context mContext = null;
        try {
            // This class is never given a Context, so the current Application is read by
            // reflection from the framework's ActivityThread.currentApplication. On any failure
            // the method returns null.
            Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            mContext = (Context) currentApplication.invoke(null);
        } catch (Exception e) {
            //IGNORE
        }
        return mContext;
    }

    /**
     * The first call builds the singleton and so triggers the native library load. Later calls
     * return the same object.
     */
    public static ZegoDocsSDK getInstance() {
        if (instance == null) {
            instance = new ZegoDocsSDK();
        }
        return instance;
    }

    private void loadNativeLibrary() {
        if (libraryLoaded.get()) {
            return;
        }
        try {// Try to load the default lib.
            // UnsatisfiedLinkError is an Error, not an Exception, so it is caught explicitly to let
            // a missing default library reach the fallback.
            System.loadLibrary("ZegoDocsView");
        } catch (Exception | UnsatisfiedLinkError e) {
            // Try to load the fallback lib.
            loadFallbackLibrary();
        }
        // Set even when both the default and the fallback load failed, so loading is attempted
        // once per process.
        libraryLoaded.set(true);
    }

    /**
     * Like the other public wrappers below, this passes its arguments and callbacks to the
     * matching native method and returns that method's result unchanged.
     */
    public int uploadH5File(String fileName, ZegoDocsViewCustomH5Config uploadH5Config, final IZegoDocsUploadingCallback uploadingCallback, final IZegoDocsConvertStatusCallback convertStatusCallback) {
        return native_uploadH5File(fileName, uploadH5Config, uploadingCallback, convertStatusCallback);
    }

    public int upload(String fileName, int fileType, String localPath, final IZegoDocsUploadingCallback uploadingCallback, final IZegoDocsConvertStatusCallback convertStatusCallback) {
        return native_upload(fileName, fileType, localPath, uploadingCallback, convertStatusCallback);
    }

    public int cancelUpload(int taskId, final IZegoDocsCancelUploadCallback callback) {
        return native_cancelUpload(taskId, callback);
    }

    public int downloadCache(String url, String localPath, final IZegoDocsDownloadingCallback downloadingCallback, final IZegoDocsDownloadCacheCallback downloadCacheCallback) {
        return native_downloadCache(url, localPath, downloadingCallback, downloadCacheCallback);
    }

    public int init(long appId, byte[] appKey, String timestamp, IZegoDocsInitCallback initCallback) {
        // The error callback is installed before native initialization so native errors have a
        // Java receiver from the start. initWithToken does the same.
        ZegoDocsSDK.this.native_setCommonCallback(errorNotifyCallback);
        return native_init(appId, appKey, timestamp, initCallback);
    }

    public int initWithToken(String token, String timestamp, IZegoDocsInitCallback initCallback) {
        ZegoDocsSDK.this.native_setCommonCallback(errorNotifyCallback);
        return native_initWithToken(token, timestamp, initCallback);
    }

    public int setLog(String logPath, int maxLogSizeKB) {
        return native_setLog(logPath, maxLogSizeKB);
    }

    private native int native_init(long appId, byte[] appKey, String timestamp, IZegoDocsInitCallback initCallback);

    private native int native_initWithToken(String token, String timestamp, IZegoDocsInitCallback initCallback);

    private native void native_unInit();

    public void uninitialize() {
        // Native teardown runs first, then the error callback is cleared and every listener
        // dropped. Listeners must register again after a later init.
        native_unInit();
        native_setCommonCallback(null);
        listeners.clear();
    }

    private native int native_setLog(String logPath, int maxLogSizeKb);

    private native void native_setCommonCallback(IZegoDocsErrorNotifyCallback errorCallback);

    public void setSplitSize(int splitWidth, int splitHeight) {
        // Forwards only on a change. From the initial 0x0, setSplitSize(1024, 768) reaches native
        // code once and a repeat of the same call does nothing, while setSplitSize(0, 0) on a
        // fresh instance never reaches native code.
        if (splitWidth != this.splitWidth || splitHeight != this.splitHeight) {
            this.splitWidth = splitWidth;
            this.splitHeight = splitHeight;
            native_setSplitSize(splitWidth, splitHeight);
        }
    }

    public void cancelCache(int taskId, IZegoDocsCancelCacheCallback cancelCacheCallback){
        native_cancelCache(taskId, cancelCacheCallback);
    }



    public ZegoSize getSize() {
        return new ZegoSize(splitWidth,splitHeight);
    }

    public void load(String fileId, String page_id, IZegoDocsLoadCallback callback) {
        native_load(fileId, page_id, callback);
    }

    public void unload(String page_id) {
        native_unload(page_id);
    }

    public void getPageImage(String fileId, int index, float version, Object surface, IZegoDocsGetPageImageCallback getPageImageCallback) {
        native_getPageImage(fileId, index, version, surface, getPageImageCallback);
    }

    public void queryCacheExist(String url, String name, IZegoDocsQueryCacheExistCallback cb) {
        native_queryCacheExist(url, name, cb);
    }

    public void queryFileInfo(String fileId, IZegoDocsQueryFileInfoCallback callback) {
        native_queryFileInfo(fileId, callback);
    }

    public void setTestEnv(boolean isTestEnv) {
        native_setTestEnv(isTestEnv);
    }

    public void writeLog(int level, String info) {
        native_writeLog(level, info);
    }

    public long getDocsMaxBuffer() {
        return native_getDocsMaxBuffer();
    }

    public int setCache(String path) {
        return native_setCache(path);
    }

    public String getCustomizedConfig(String key) {
        return native_getCustomizedConfig(key);
    }

    public boolean setCustomizedConfig(String text, String json) {
        return native_setCustomizedConfig(text, json);
    }


    private native int native_cancelUpload(int taskId, IZegoDocsCancelUploadCallback callback);

    private native int native_uploadH5File(String fileName, ZegoDocsViewCustomH5Config uploadH5Config, IZegoDocsUploadingCallback uploadingCallback, IZegoDocsConvertStatusCallback convertStatusCallback);

    private native int native_upload(String fileName, int fileType, String localPath, IZegoDocsUploadingCallback uploadingCallback, IZegoDocsConvertStatusCallback convertStatusCallback);

    private native int native_cancelCache(int taskId, IZegoDocsCancelCacheCallback callback);

    private native int native_downloadCache(String url, String localPath, IZegoDocsDownloadingCallback downloadingCallback, IZegoDocsDownloadCacheCallback downloadCacheCallback);

    private native void native_setSplitSize(int splitWidth, int splitHeight);

    private native int native_load(String fileName, String page_id, IZegoDocsLoadCallback callback);

    private native int native_unload(String page_id);

    private native void native_writeLog(int level, String info);

    private native int native_getPageImage(String fileName, int index, float version, Object surface, IZegoDocsGetPageImageCallback getPageImageCallback);

    private native int native_queryCacheExist(String url, String name, IZegoDocsQueryCacheExistCallback cb);

    private native int native_queryFileInfo(String fileName, IZegoDocsQueryFileInfoCallback callback);

    private native void native_setTestEnv(boolean isTestEnv);

    private native long native_getDocsMaxBuffer();

    private native int native_setCache(String path);

    private native String native_getCustomizedConfig(String key);

    private native boolean native_setCustomizedConfig(String prefix, String data);

    private native void native_setUserId(String userId);

    //set the device info
    public void setDeviceId(String deviceId) {
        native_setDeviceId(deviceId);
    }

    @Deprecated
    public void setUserId(String userId) {
        native_setUserId(userId);
    }

    public void setLogHeadinfo(String data) {
        native_setLogHeadinfo(data);
    }

    private native void native_setLogHeadinfo(String data);

    private native void native_setDeviceId(String deviceId);

    public void registerCommonListener2(String fileId, IZegoDocsViewListener view) {
        Logger2.info("KEY_DOCSVIEW", "registerCommonListener()", 296, fileId, "[TAG_DOCSSDK]callback:" + view);
        // Registering the same listener again replaces its file ID, so from then on it receives
        // errors only for the newer file.
        listeners.put(view, fileId);
    }

    public void unregisterCommonListener2(String fileId, IZegoDocsViewListener view) {
        Logger2.info("KEY_DOCSVIEW", "unregisterCommonListener()", 301, fileId, "[TAG_DOCSSDK]callback:" + view);
        // Removal is by listener alone; the fileId argument is used only for logging.
        listeners.remove(view);
    }

    /**
     * error notify.
     */
    public IZegoDocsErrorNotifyCallback errorNotifyCallback = new IZegoDocsErrorNotifyCallback() {
        @Override
        public void onError(String fileId, int errorCode) {
            // Listeners get the mapped code, while the log line records both the raw and mapped
            // values.
            int mappedError = ErrorMapper.mapError(errorCode);
            Logger2.info("KEY_ERROR", "onError()", 301, fileId, "[TAG_DOCSSDK]" + String.format(Locale.getDefault(), "fileID:%s error:%d mapError:%d", fileId, errorCode, mappedError));
            // Matching listeners are copied to a list before any onError call. A listener that
            // registers or unregisters from inside onError therefore does not change the map while
            // it is being iterated.
            ArrayList<IZegoDocsViewListener> callbacks = new ArrayList<>();
            for (IZegoDocsViewListener view : listeners.keySet()) {
                // A listener gets the error only when its registered file ID equals fileId
                // exactly. Errors for a file with no listener are only logged.
                if (fileId.equals(listeners.get(view))) {
                    callbacks.add(view);
                }
            }
            for (IZegoDocsViewListener view : callbacks) {
                view.onError(mappedError);
            }
        }
    };

}
