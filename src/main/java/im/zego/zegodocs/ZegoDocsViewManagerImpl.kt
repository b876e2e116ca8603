/*
 * Wraps the document SDK singleton with parameter checks, folder defaults, logging and error-code
 * translation for init, upload, caching, cancellation and cache maintenance. init must run first.
 * It stores the config, fills in missing log, cache and data folders, configures logging and cache
 * in the SDK, then starts either signature or token initialisation. clearCacheFolder and
 * calculateCacheSize later read that stored config. Each upload or cache request owns one HashMap
 * that its progress and result callbacks clear and refill before handing it to the listener. The
 * private on* handlers turn SDK error codes and statuses into listener codes, passing 1 as the
 * first argument for progress events and 2 for the final result.
 */
package im.zego.zegodocs

import android.app.Application
import android.os.Build

import androidx.annotation.Keep

import im.zego.zegodocs.sdk.ErrorCodeMapper
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.callback.IZegoDocsCancelCacheCallback
import im.zego.zegodocs.sdk.callback.IZegoDocsCancelUploadCallback
import im.zego.zegodocs.sdk.log.Logger
import im.zego.zegodocs.sdk.model.ZegoDocsConvertInfo
import im.zego.zegodocs.sdk.model.ZegoProgress

import java.io.File

class ZegoDocsViewManagerImpl {
        @Keep
        companion object {
            /**
             * Used to uniquely identify the version.
             */
            private const val version = "1.22.0.148"

            /**
             * Used to mark the version.
             */
            const val isFinalReleaseVersion = true
        }

        /**
         * Tag passed to Logger.logMessage for every parameter or init failure reported by this
         * class.
         */
        private val tag = "ZegoDocsViewManager"

        /**
         * Assigned at the top of init before any validation, so after an init that returned early
         * it may still hold null or unresolved folder fields; clearCacheFolder and
         * calculateCacheSize dereference it with !!.
         */
        private var config: ZegoDocsViewConfig? = null

        private val sdk = ZegoDocsSDK.getInstance()

        /**
         * Computed again on every read through this getter; init uses it only to build the SDK log
         * header.
         */
        private val mDeviceInfo: String
            get() {
                val sb = StringBuilder()
                sb.append(" brand : " + Build.BRAND + ",")
                val sdkVersion: Int = Build.VERSION.SDK_INT
                sb.append(" android version: " + sdkVersion + ",")
                // Build.VERSION.BASE_OS is read only on API levels above 23.
                if (sdkVersion > 23) {
                    sb.append(" Base OS: " + Build.VERSION.BASE_OS + ",")
                }
                sb.append(" manufacturer : " + Build.MANUFACTURER + ",")
                sb.append(" model : " + Build.MODEL + ",")
                sb.append(" product : " + Build.PRODUCT + ",")
                sb.append(" device : " + Build.DEVICE + ",")
                sb.append(" board : " + Build.BOARD + ",")
                // Each supported ABI is appended in the order the platform lists them, separated
                // by spaces.
                val ss = Build.SUPPORTED_ABIS
                for (index in ss.indices) {
                    sb.append("support abi: " + ss[index] + " ")
                }
                sb.append(" unknown : unknown,")
                return sb.toString()
            }

        /**
         * SDK version
         *
         * @return : version string
         */
        fun getVersion(): String {
            return version
        }

        /**
         * A non-empty user value is returned unchanged. Otherwise the path is built from the
         * app-specific external files directory, for example "/storage/.../files" plus suffix
         * "/zegodocs/cache". The result is null when there is no application or that directory is
         * unavailable, and init treats null as a failed parameter.
         */
        private fun resolveFolder(application: Application?, userValue: String?, suffix: String): String? {
            if (!userValue.isNullOrEmpty()) {
                return userValue
            }
            if (application == null) {
                return null
            }
            val baseDir = application.getExternalFilesDir(null) ?: return null
            return baseDir.absolutePath + suffix
        }

        /**
         * Deletes depth-first, children before their parent, because File.delete fails on a
         * non-empty directory. It stops at the first failed delete and returns false. If listFiles
         * returns null, the call returns true at once and does not delete the directory itself.
         * clearCacheFolder ignores the result.
         */
        private fun deleteRecursively(target: File): Boolean {
            if (target.isDirectory) {
                val children = target.listFiles() ?: return true
                for (child in children) {
                    if (!deleteRecursively(child)) {
                        return false
                    }
                }
            }
            return target.delete()
        }

        /**
         * Accepts two key formats. A plain run of hex digits such as "a1b2ff" is first rewritten
         * to "0xa1,0xb2,0xff". A comma list such as "(byte)0xa1, (byte)0xb2" is used as given.
         * Each entry is parsed as base-16 and narrowed to a byte, so "ff" gives 255 and then -1.
         * An odd-length run leaves a single-digit last entry, so "abc" gives 0xab and 0x0c. A
         * non-hex entry throws NumberFormatException, which init does not catch.
         */
        private fun parseSignKey(strSignKeyOrg: String): ByteArray {
            // Input that starts with "0x", once any "(byte)" casts are removed, is taken to be in
            // list form and is not re-paired.
            val str = if (strSignKeyOrg.replace("(byte)", "").trim().startsWith("0x")) {
                strSignKeyOrg
            } else {
                val sb = StringBuilder()
                for ((i, ch) in strSignKeyOrg.toCharArray().withIndex()) {
                    // A separator goes in before every even index, so each pair of characters
                    // becomes one "0x.." entry.
                    if (i % 2 == 0) {
                        if (i == 0) {
                            sb.append("0x")
                        } else {
                            sb.append(",0x")
                        }
                    }
                    sb.append(ch)
                }
                sb.toString()
            }
            val splitChar = ","
            // The "(byte)" casts are removed only here for parsing. The startsWith check above
            // used a trimmed, cast-free copy and left str itself untouched.
            val newStr = str.replace("(byte)", "")
            val strSignData: Array<String> = newStr.split(splitChar).toTypedArray()
            val signData = ByteArray(strSignData.size)
            for (i in strSignData.indices) {
                // The trim lambda strips spaces and control characters, so entries such as " 0xb2"
                // in a list written with spaces still parse.
                signData[i] = Integer.valueOf(strSignData[i].trim { it <= ' ' }.replace("0x", ""), 16).toByte()
            }
            return signData
        }

        /**
         * Splits files from directories so that directorySize can recurse through nested folders.
         */
        private fun sizeOf(file: File): Long {
            return if (file.isDirectory) {
                directorySize(file)
            } else {
                file.length()
            }
        }

        /**
         * Unlike getFileSize, this throws when the directory is missing or is a plain file. Those
         * throws from nested calls are caught by the loop below, so an unreadable child only drops
         * out of the total.
         */
        private fun directorySize(directory: File): Long {
            return if (!directory.exists()) {
                throw IllegalArgumentException("$directory does not exist")
            } else if (!directory.isDirectory) {
                throw IllegalArgumentException("$directory is not a directory")
            } else {
                // A null listing, for example from an I/O error, counts as an empty directory of
                // size 0.
                val files: Array<File> = directory.listFiles() ?: return 0L
                var size = 0L
                for (file in files) {
                    try {
                        size += sizeOf(file)
                        // A negative sum means the Long total has overflowed. The loop stops there
                        // and returns the negative value as it stands.
                        if (size < 0L) {
                            break
                        }
                    } catch (e: Exception) {
                        // Any failure measuring one child, including the IllegalArgumentException
                        // thrown by directorySize, skips that child and keeps the partial total.
                        continue
                    }
                }
                size
            }
        }

        /**
         * Get size of a file or a directory
         *
         * @param file : file or directory, must exist
         * @return : size in bytes
         */
        private fun getFileSize(file: File): Long {
            // The top-level path must exist, so calculateCacheSize throws IllegalArgumentException
            // when the cache folder is absent. Missing entries further down are skipped by
            // directorySize instead.
            return if (!file.exists()) {
                throw IllegalArgumentException("$file does not exist")
            } else {
                if (file.isDirectory) directorySize(file) else file.length()
            }
        }

        /**
         * Initialize Docs SDK, the init method will be skipped if already initialized
         *
         * @param application : only needed in this moment
         * @param config      : init config
         * @param listener    : init callback
         */
        fun init(application: Application?, config: ZegoDocsViewConfig?, listener: IZegoDocsViewInitListener?) {
            // Passing a null token selects appID plus appSign initialisation in the overload
            // below.
            this.init(application, config, null, listener)
        }

        /**
         * Initialize Docs SDK, the init method will be skipped if already initialized
         *
         * @param application : only needed in this moment
         * @param config      : init config
         * @param token       : get the token first, then can initialize the SDK.  If you want to use [AppID + AppSign] method, fill in null.
         * @param listener    : init callback
         */
        fun init(application: Application?, config: ZegoDocsViewConfig?, token: String?, listener: IZegoDocsViewInitListener?) {
            this.config = config
            // The log header joins the version, brand, API level and the full device description
            // from mDeviceInfo.
            val sdkHeadInfo = "SDK Version: " + this.getVersion() + ", System info: " + Build.BRAND + " " + Build.VERSION.SDK_INT + " \n " + this.mDeviceInfo
            sdk.setLogHeadinfo(sdkHeadInfo)
            // the token itself is a credential, only its presence is logged
            Logger.info("KEY_MANAGER", "init()", 65, "", "token = " + (if (token == null) null else "***") + ", externalFilesDir:" + application?.getExternalFilesDir(null) + ",cacheFolder = " + config?.cacheFolder + ",logFolder:" + config?.logFolder + ",dataFolder:" + config?.dataFolder + ",listener = " + listener)
            // With no listener the failure can only be logged. It is the one check that returns
            // without a callback.
            if (listener == null) {
                Logger.logMessage(this.tag, "init() call failed, invalid parameter: listener")
                return
            }
            // A missing application is only a warning, because explicit folders in the config make
            // it unnecessary. Without one, resolveFolder returns null for any folder left unset
            // and init fails there.
            if (application == null) {
                Logger.logMessage(this.tag, "init() call warning, invalid parameter: application")
            }
            if (config == null) {
                Logger.logMessage(this.tag, "init() call failed, invalid parameter: config")
                // Every parameter check in this method reports the same code, 2000002, and only
                // the log message differs.
                listener.onInit(2000002)
                return
            }
            // A null token means signature mode, which needs a non-zero appID and a non-empty
            // appSign. A non-null token must not be empty, and appID and appSign are then not
            // checked.
            if (token == null) {
                if (config.appID == 0L) {
                    Logger.logMessage(this.tag, "init() call failed, invalid parameter: appID in config")
                    listener.onInit(2000002)
                    return
                }
                if (config.appSign.isNullOrEmpty()) {
                    Logger.logMessage(this.tag, "init() call failed, invalid parameter: appSign in config")
                    listener.onInit(2000002)
                    return
                }
            } else if (token.isEmpty()) {
                Logger.logMessage(this.tag, "init() call failed, invalid parameter: token is empty")
                listener.onInit(2000002)
                return
            }
            // Folders are resolved in the order log, cache, data. The first one that cannot be
            // resolved ends init, so later folders are never examined.
            val logFolder = resolveFolder(application, config.logFolder, File.separator + "zegologs")
            if (logFolder.isNullOrEmpty()) {
                Logger.logMessage(this.tag, "init() call failed, invalid parameter: logFolder in config")
                listener.onInit(2000002)
                return
            }
            val cacheFolder = resolveFolder(application, config.cacheFolder, File.separator + "zegodocs" + File.separator + "cache")
            if (cacheFolder.isNullOrEmpty()) {
                Logger.logMessage(this.tag, "init() call failed, invalid parameter: cacheFolder in config")
                listener.onInit(2000002)
                return
            }
            val dataFolder = resolveFolder(application, config.dataFolder, File.separator + "zegodocs" + File.separator + "data")
            if (dataFolder.isNullOrEmpty()) {
                Logger.logMessage(this.tag, "init() call failed, invalid parameter: dataFolder in config")
                listener.onInit(2000002)
                return
            }
            // The resolved paths are written back into the caller's config object, so the caller
            // sees the defaults that were chosen and later cache calls use them.
            config.logFolder = logFolder
            config.cacheFolder = cacheFolder
            config.dataFolder = dataFolder
            // Logger.isVerbose selects SDK log level 3; otherwise level 4 is used.
            val logLevel = if (Logger.isVerbose) 3 else 4
            val setLogCode = sdk.setLog(config.logFolder, logLevel)
            if (setLogCode != 0) {
                // A result of -124 only changes the log message. Both branches report 2030011 to
                // the listener.
                if (setLogCode == -124) {
                    Logger.logMessage(this.tag, "init() call failed, invalid parameter: create logFolder failed")
                } else {
                    Logger.logMessage(this.tag, "init() call failed, invalid parameter: logFolder in config")
                }
                listener.onInit(2030011)
                return
            }
            Logger.info("KEY_MANAGER", "init()", 95, "", "checkedLogFolder: $logFolder")
            Logger.info("KEY_MANAGER", "init()", 96, "", "checkedCacheFolder: $cacheFolder")
            Logger.info("KEY_MANAGER", "init()", 97, "", "checkedDataFolder: $dataFolder")
            // The cache folder is handed to the SDK only after logging is configured, and its
            // failure is reported as 2030012, separately from the log folder.
            val setCacheCode = sdk.setCache(config.cacheFolder)
            if (setCacheCode != 0) {
                if (setCacheCode == -124) {
                    Logger.logMessage(this.tag, "init() call failed, invalid parameter: create cacheFolder failed")
                } else {
                    Logger.logMessage(this.tag, "init() call failed, invalid parameter: cacheFolder in config")
                }
                listener.onInit(2030012)
                return
            }
            sdk.setTestEnv(config.isTestEnv)
            val initCode: Int
            initCode = if (token == null) {
                // The appSign string is turned into raw key bytes here, inside init, so a
                // malformed appSign throws out of init instead of reaching the listener.
                val signKey: ByteArray = parseSignKey(config.appSign)
                // The final init outcome arrives asynchronously through onInitResult, which
                // translates the SDK code before calling the listener.
                sdk.init(config.appID, signKey, config.dataFolder, { seq, errorCode -> onInitResult(this, listener, seq, errorCode) })
            } else {
                // Token mode uses its own result handler, onInitResultWithToken, which applies the
                // same code translation.
                sdk.initWithToken(token, config.dataFolder, { seq, errorCode -> onInitResultWithToken(this, listener, seq, errorCode) })
            }

            if (initCode == 0) {
                Logger.error("KEY_ERROR", "init()", 145, "", "init result = $initCode")
                Logger.logMessage(this.tag, "init() call failed")
                listener.onInit(2030001)
            }
        }

        /**
         * Uninitialize Docs SDK
         */
        fun uninit() {
            Logger.info("KEY_MANAGER", "uninit()", 119, "", "")
            // The stored config is not cleared here, so the cache helpers still read the folders
            // from the last init.
            sdk.uninitialize()
        }

        /**
         * Upload file
         *
         * @param filePath : local selected file path
         * @param renderType : file render type
         * @param listener : upload callback
         * @return : upload seq
         */
         fun uploadFile(filePath: String?, renderType: Int, listener: IZegoDocsViewUploadListener?): Int {
            Logger.info("KEY_MANAGER", "uploadFile()", 211, "", "filePath = " + filePath + ", renderType = " + renderType +  ", listener = " + listener)
            // Created once per upload and shared by both callbacks below. Each callback clears it
            // before filling it, so a listener that needs values from an earlier event must copy
            // them.
            val infoMap = HashMap<String, Any>()
            if (listener == null) {
                Logger.logMessage(tag, "uploadFile() call failed, invalid parameter: listener")
                // With no listener the only signal is the return value. The caller receives
                // 2000002 in place of a sequence number.
                return 2000002
            } else if (filePath == null || filePath.isEmpty()) {
                Logger.logMessage(tag, "uploadFile() call failed, invalid parameter: filePath")
                // Parameter failures are reported synchronously with stage 1 and an empty info
                // map, and are also returned.
                listener.onUpload(1, 2000002, infoMap)
                return 2000002
            }
            // The first lambda receives upload progress and reports it through onUploadProgress as
            // stage 1. The second receives conversion results and reports them through
            // onConvertResult as stage 2. The SDK's return value is passed back as the request
            // seq.
            return sdk.upload(filePath, renderType, "", { seq, errorCode, fileID, progress -> onUploadProgress(infoMap, listener, seq, errorCode, fileID, progress) }, { seq, errorCode, infoModel -> onConvertResult(infoMap, listener, seq, errorCode, infoModel) })
        }

        /**
         * Upload h5 file
         *
         * @param filePath : local selected file path
         * @param h5Config : h5 file config
         * @param listener : upload callback
         * @return : upload seq
         */
        fun uploadH5File(filePath: String?, h5Config: ZegoDocsViewCustomH5Config?, listener: IZegoDocsViewUploadListener?): Int {
            Logger.info("KEY_MANAGER", "uploadH5File()", 409, "", "filePath = " + filePath + ", h5Config = " + h5Config + ", listener = " + listener)
            val infoMap = HashMap<String, Any>()
            if (listener == null) {
                Logger.logMessage(tag, "uploadH5File() call failed, invalid parameter: listener")
                return 2000002
            } else if (filePath == null || filePath.isEmpty()) {
                Logger.logMessage(tag, "uploadH5File() call failed, invalid parameter: filePath")
                listener.onUpload(1, 2000002, infoMap)
                return 2000002
            } else if (h5Config == null) {
                Logger.logMessage(tag, "uploadH5File() call failed, invalid parameter: h5Config")
                listener.onUpload(1, 2000002, infoMap)
                return 2000002
            } else if (h5Config.width <= 0 || h5Config.height <= 0 || h5Config.pageCount <= 0) {
                Logger.logMessage(tag, "uploadH5File() call failed, invalid parameter: h5Config field error")
                listener.onUpload(1, 2000002, infoMap)
                return 2000002
            } else if (h5Config.thumbnailList != null && !h5Config.thumbnailList.isNullOrEmpty() && h5Config.thumbnailList.size != h5Config.pageCount) {
                Logger.logMessage(tag, "uploadH5File() call failed, invalid parameter: h5Config thumbnailList size error")
                listener.onUpload(1, 2000002, infoMap)
                return 2000002
            }
            // Uses the H5 variants of the handlers. Their logic matches the normal upload
            // handlers, including the log labels.
            return sdk.uploadH5File(filePath, h5Config, { seq, errorCode, fileID, progress -> onH5UploadProgress(infoMap, listener, seq, errorCode, fileID, progress) }, { seq, errorCode, infoModel -> onH5ConvertResult(infoMap, listener, seq, errorCode, infoModel) })
        }

        /**
         * Cache file
         *
         * @param fileID : file id for caching
         * @param listener : cache callback
         * @return : caching seq
         */
        fun cacheFile(fileID: String?, listener: IZegoDocsViewCacheListener?): Int {
            Logger.info("KEY_MANAGER", "cacheFile()", 420, fileID, "listener = $listener")
            // Shared by this request's progress and result callbacks in the same way as the upload
            // map, and cleared on every event.
            val infoMap = HashMap<String, Any>()
            if (listener == null) {
                Logger.logMessage(tag, "cacheFile() call failed, invalid parameter: listener")
                return 2000002
            } else if (fileID == null || fileID.isEmpty()) {
                Logger.logMessage(tag, "cacheFile() call failed, invalid parameter: fileID")
                listener.onCache(1, 2000002, infoMap)
                return 2000002
            }
            // Progress events go through onCacheProgress as stage 1, and completion goes through
            // onCacheResult as stage 2.
            return sdk.downloadCache(fileID, "", { seq, errorCode, progress -> onCacheProgress(infoMap, listener, seq, errorCode, progress) }, { seq, errorCode -> onCacheResult(infoMap, listener, seq, errorCode) })
        }

        /**
         * Query whether the specified file has been cached
         *
         * @param fileID : file id for querying
         * @param listener : query result callback
         */
        fun queryFileCached(fileID: String?, listener: IZegoDocsViewQueryCachedListener?) {
            Logger.info("KEY_MANAGER", "queryFileCached()", 486, fileID, "listener = $listener")
            if (listener == null) {
                Logger.logMessage(tag, "queryFileCached() call failed, invalid parameter: listener")
                return
            } else if (fileID == null || fileID.isEmpty()) {
                Logger.logMessage(tag, "queryFileCached() call failed, invalid parameter: fileID")
                // The parameter failure is reported as not cached, with error 2000002.
                listener.onQueryCached(2000002, false)
                return
            }
            // Each query returns its result only through this callback. No seq is returned to the
            // caller, so queries cannot be cancelled here.
            sdk.queryCacheExist(fileID, "") { seq, errorCode, cached ->
                listener.onQueryCached(ErrorCodeMapper.convert(errorCode), cached)
            }
        }

        /**
         * Cancel upload file
         *
         * @param seq : upload seq
         * @param listener : cancel upload callback
         */
        fun cancelUploadFile(seq: Int, listener: IZegoDocsViewCancelUploadListener?) {
            Logger.info("KEY_MANAGER", "cancelUploadFile()", 407, "", "seq = $seq, listener = $listener")
            // The callback's seq parameter shadows the method's own seq. A null listener still
            // lets the cancel go ahead; only the report is dropped.
            sdk.cancelUpload(seq, IZegoDocsCancelUploadCallback { seq, errorCode ->
                var errCode = errorCode
                // An SDK result of -2 is reported to the listener as success (0).
                if (errCode == -2) {
                    errCode = 0
                }
                listener?.onCancelUpload(ErrorCodeMapper.convert(errCode))
            })
        }

        /**
         * Cancel cache file
         *
         * @param seq : file cache seq
         * @param listener : cancel cache file callback
         */
        fun cancelCacheFile(seq: Int, listener: IZegoDocsViewCancelCacheListener?) {
            Logger.info("KEY_MANAGER", "cancelCacheFile()", 473, seq.toString(), "listener = $listener")
            // Uses the same -2 to 0 rule as cancelUploadFile before mapping the code.
            sdk.cancelCache(seq, IZegoDocsCancelCacheCallback { seq, errorCode ->
                var errCode = errorCode
                if (errCode == -2) {
                    errCode = 0
                }
                listener?.onCancelCache(ErrorCodeMapper.convert(errCode))
            })
        }

        /**
         * Set a customized SDK configuration
         *
         * @param key : config key
         * @param value : config value
         * @return : result reported by the SDK
         */
        fun setCustomizedConfig(key: String?, value: String?): Boolean {
            Logger.info("KEY_MANAGER", "setCustomizedConfig()", 101, "", "key = $key, value = $value")
            // Both key and value go into the log in plain text before being forwarded unchanged to
            // the SDK.
            return sdk.setCustomizedConfig(key, value)
        }

        /**
         * Get a customized SDK configuration
         *
         * @param key : config key
         * @return : the configured value, may be null
         */
        fun getCustomizedConfig(key: String?): String? {
            Logger.info("KEY_MANAGER", "getCustomizedConfig()", 111, "", "key = " + key)
            return sdk.getCustomizedConfig(key)
        }

        /**
         * Clear All cache files
         *
         */
        fun clearCacheFolder() {
            Logger.info("KEY_MANAGER", "clearCacheFolder()", 137, "", "")
            // Requires an earlier init with a non-null config, or the !! throws
            // NullPointerException. Deletion stops at the first file that cannot be removed.
            deleteRecursively(File(this.config!!.cacheFolder))
            // The cache folder is registered with the SDK again after deletion, and the result
            // code is ignored.
            sdk.setCache(this.config!!.cacheFolder)
        }

        /**
         * Get SDK cached files size
         *
         */
        fun calculateCacheSize(): Long {
            Logger.info("KEY_MANAGER", "calculateCacheSize()", 128, "", "")
            // Throws if init never stored a config, or if the cache folder does not exist when
            // this is called.
            return getFileSize(File(this.config!!.cacheFolder))
        }

        /**
         * Works out the listener code in three steps. The repeat-init code -122 becomes 0. The
         * code is then mapped through ErrorCodeMapper. Finally -124, a failure to create the data
         * folder, is replaced by 2030013. The listener is called once in every case.
         */
        private fun onInitResult(docsViewManagerImpl: ZegoDocsViewManagerImpl, listener: IZegoDocsViewInitListener, seq: Int, errorCodeSrc: Int) {
            var errorCodeSrcTmp = errorCodeSrc
            if (errorCodeSrcTmp == -122) {
                errorCodeSrcTmp = 0 // -122 calling initialize repeatedly, do not return an error here
                Logger.logMessage(docsViewManagerImpl.tag, "Please avoid call init() repeated")
            }
            var errorCodeTarget = ErrorCodeMapper.convert(errorCodeSrcTmp)
            if (errorCodeSrcTmp == -124) {
                Logger.logMessage(docsViewManagerImpl.tag, "init() call failed, invalid parameter: create dataFolder failed")
                errorCodeTarget = 2030013
            } else if (errorCodeSrcTmp != 0) { //error
                Logger.logMessage(docsViewManagerImpl.tag, "init() call failed:$errorCodeTarget")
            }
            listener.onInit(errorCodeTarget)
        }

        /**
         * Same translation as onInitResult, used for the token path. The two handlers must be kept
         * in step by hand when either one changes.
         */
        private fun onInitResultWithToken(docsViewManagerImpl: ZegoDocsViewManagerImpl, listener: IZegoDocsViewInitListener, seq: Int, errorCodeSource: Int) {
            var errorCodeSourceTmp = errorCodeSource
            if (errorCodeSourceTmp == -122) {
                errorCodeSourceTmp = 0 // -122 calling initialize repeatedly, do not return an error here
                Logger.logMessage(docsViewManagerImpl.tag, "Please avoid call init() repeated")
            }
            var errorCodeTarget = ErrorCodeMapper.convert(errorCodeSourceTmp)
            if (errorCodeSourceTmp == -124) {
                Logger.logMessage(docsViewManagerImpl.tag, "init() call failed, invalid parameter: create dataFolder failed")
                errorCodeTarget = 2030013
            } else if (errorCodeSourceTmp != 0) { //error
                Logger.logMessage(docsViewManagerImpl.tag, "init() call failed:$errorCodeTarget")
            }
            listener.onInit(errorCodeTarget)
        }

        /**
         * Each call resets the shared map to just request_seq. A non-zero SDK code is mapped and
         * reported. Otherwise a null progress is reported as 2000001, and a non-null progress adds
         * its rate as upload_percent with code 0.
         */
        private fun onUploadProgress(infoMap: HashMap<String, Any>, listener: IZegoDocsViewUploadListener?, seq: Int, errorCodeSource: Int, filePath: String?, progress: ZegoProgress?) {
            var errorCodeTarget: Int
            infoMap.clear()
            infoMap["request_seq"] = seq
            if (errorCodeSource != 0) {
                errorCodeTarget = ErrorCodeMapper.convert(errorCodeSource)
                Logger.error("KEY_ERROR", "uploadFile()", 266, "", "upload error:$errorCodeSource")
            } else {
                if (progress == null) {
                    errorCodeTarget = 2000001
                    Logger.warn("KEY_ERROR", "uploadFile()", 270, "", "upload error:progress null")
                } else {
                    errorCodeTarget = 0
                    infoMap["upload_percent"] = progress.rate as Any
                }
            }
            listener?.onUpload(1, errorCodeTarget, infoMap)
        }

        /**
         * Copy of onUploadProgress for H5 uploads. It writes the same keys and log labels, so both
         * upload kinds look the same to listeners.
         */
        private fun onH5UploadProgress(infoMap: HashMap<String, Any>, listener: IZegoDocsViewUploadListener?, seq: Int, errorCodeSource: Int, filePath: String?, progress: ZegoProgress?) {
            var errorCodeTarget: Int
            infoMap.clear()
            infoMap["request_seq"] = seq
            if (errorCodeSource != 0) {
                errorCodeTarget = ErrorCodeMapper.convert(errorCodeSource)
                Logger.error("KEY_ERROR", "uploadFile()", 266, "", "upload error:$errorCodeSource")
            } else {
                if (progress == null) {
                    errorCodeTarget = 2000001
                    Logger.warn("KEY_ERROR", "uploadFile()", 270, "", "upload error:progress null")
                } else {
                    errorCodeTarget = 0
                    infoMap["upload_percent"] = progress.rate as Any
                }
            }
            listener?.onUpload(1, errorCodeTarget, infoMap)
        }

        /**
         * A non-zero SDK code is mapped and reported. With code 0, convertStatus decides the
         * outcome. Status 16 is success and puts the file id in the map, with a null id stored as
         * "". Statuses 8, 4, 2 and 1 return without calling the listener. Any other status is
         * mapped with fallback argument 2000001, so for example status 32 becomes whatever
         * ErrorCodeMapper returns for it.
         */
        private fun onConvertResult(infoMap: HashMap<String, Any>, listener: IZegoDocsViewUploadListener?, seq: Int, errorCodeSource: Int, infoModel: ZegoDocsConvertInfo?) {
            val errorCodeTarget: Int
            infoMap.clear()
            infoMap["request_seq"] = seq
            if (errorCodeSource != 0) {
                errorCodeTarget = ErrorCodeMapper.convert(errorCodeSource)
                Logger.error("KEY_ERROR", "uploadFile()", 286, "", "convert error:$errorCodeSource")
            } else {
                if (infoModel == null) {
                    Logger.warn("KEY_ERROR", "uploadFile()", 290, "", "convert error:infoModel == null")
                    // A missing info model is reported directly as stage 2 with 2000001, and the
                    // shared exit below is skipped.
                    listener?.onUpload(2, 2000001, infoMap)
                    return
                } else if (infoModel.convertStatus == 16) {
                    errorCodeTarget = 0
                    infoMap["upload_fileid"] = infoModel.fileId.orEmpty()
                } else if (infoModel.convertStatus == 8 || infoModel.convertStatus == 4 || infoModel.convertStatus == 2 || infoModel.convertStatus == 1) {
                    Logger.warn("KEY_ERROR", "uploadFile()", 301, "", "errorCode:$errorCodeSource convertStatus:" + infoModel.convertStatus)
                    return  // no upload callback for these statuses
                } else {
                    errorCodeTarget = ErrorCodeMapper.convert(infoModel.convertStatus, 2000001)
                    Logger.warn("KEY_ERROR", "uploadFile()", 304, "", "errorCode:$errorCodeSource convertStatus:" + infoModel.convertStatus)
                }
            }
            listener?.onUpload(2, errorCodeTarget, infoMap)
        }

        /**
         * H5 copy of onConvertResult with identical status handling. A change to one should be
         * mirrored in the other.
         */
        private fun onH5ConvertResult(infoMap: HashMap<String, Any>, listener: IZegoDocsViewUploadListener?, seq: Int, errorCodeSource: Int, infoModel: ZegoDocsConvertInfo?) {
            val errorCodeTarget: Int
            infoMap.clear()
            infoMap["request_seq"] = seq
            if (errorCodeSource != 0) {
                errorCodeTarget = ErrorCodeMapper.convert(errorCodeSource)
                Logger.error("KEY_ERROR", "uploadFile()", 286, "", "convert error:$errorCodeSource")
            } else {
                if (infoModel == null) {
                    Logger.warn("KEY_ERROR", "uploadFile()", 290, "", "convert error:infoModel == null")
                    listener?.onUpload(2, 2000001, infoMap)
                    return
                } else if (infoModel.convertStatus == 16) {
                    errorCodeTarget = 0
                    infoMap["upload_fileid"] = infoModel.fileId.orEmpty()
                } else if (infoModel.convertStatus == 8 || infoModel.convertStatus == 4 || infoModel.convertStatus == 2 || infoModel.convertStatus == 1) {
                    Logger.warn("KEY_ERROR", "uploadFile()", 301, "", "errorCode:$errorCodeSource convertStatus:" + infoModel.convertStatus)
                    return  // no upload callback for these statuses
                } else {
                    errorCodeTarget = ErrorCodeMapper.convert(infoModel.convertStatus, 2000001)
                    Logger.warn("KEY_ERROR", "uploadFile()", 304, "", "errorCode:$errorCodeSource convertStatus:" + infoModel.convertStatus)
                }
            }
            listener?.onUpload(2, errorCodeTarget, infoMap)
        }

        /**
         * Mirrors onUploadProgress for downloads. The key is cache_percent, and a null progress
         * with SDK code 0 is reported as 2000001.
         */
        private fun onCacheProgress(infoMap: HashMap<String, Any>, listener: IZegoDocsViewCacheListener?, seq: Int, errorCodeSource: Int, progress: ZegoProgress?) {
            var errorCodeTarget: Int
            infoMap.clear()
            infoMap["request_seq"] = seq
            if (errorCodeSource != 0) {
                errorCodeTarget = ErrorCodeMapper.convert(errorCodeSource)
                Logger.error("KEY_ERROR", "cacheFile()", 439, "", "caching error:$errorCodeSource")
            } else {
                if (progress == null) {
                    errorCodeTarget = 2000001
                    Logger.warn("KEY_ERROR", "cacheFile()", 443, "", "caching error:progress null")
                } else {
                    errorCodeTarget = 0
                    infoMap["cache_percent"] = progress.rate
                }
            }
            listener?.onCache(1, errorCodeTarget, infoMap)
        }

        /**
         * Completion carries only request_seq. Code 0 means the file finished caching, and any
         * other SDK code is mapped through ErrorCodeMapper.
         */
        private fun onCacheResult(infoMap: HashMap<String, Any>, listener: IZegoDocsViewCacheListener?, seq: Int, errorCodeSource: Int) {
            var errorCodeTarget = 0
            infoMap.clear()
            infoMap["request_seq"] = seq
            if (errorCodeSource != 0) {
                Logger.error("KEY_ERROR", "cacheFile()", 456, "", "cache error:$errorCodeSource")
                errorCodeTarget = ErrorCodeMapper.convert(errorCodeSource)
            }
            listener?.onCache(2, errorCodeTarget, infoMap)
        }

}
