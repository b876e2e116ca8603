/*
 * Holds the SDK's shared public constants: error codes, a success code, file types, upload and
 * cache states, render types and string keys. Error codes fall into groups by leading digits
 * (2000xxx, 2010xxx, 2020xxx and 2030xxx), with the token check code 60011 outside them. Within
 * 2030xxx the declaration order differs from the numeric order, so
 * ZegoDocsViewErrorServerFileNotExist 2030010 is declared after 2030011. Every field is a static
 * final primitive or String set to a literal, so Java inlines these values into any class that
 * reads them, and changing a value means rebuilding those classes too.
 */
package im.zego.zegodocs;

/**
 * 常量
 *
 */
public class ZegoDocsViewConstants {

    /**
     * 内部错误
     */
    public static final int ZegoDocsViewErrorInternal = 2000001;
    /**
     * 传入参数错误
     */
    public static final int ZegoDocsViewErrorParamInvalid = 2000002;
    /**
     * 网络超时
     */
    public static final int ZegoDocsViewErrorNetworkTimeout = 2000003;
    /**
     * 鉴权参数无效
     */
    public static final int ZegoDocsViewErrorAuthParamInvalid = 2030001;
    /**
     * 文件路径不可访问
     */
    public static final int ZegoDocsViewErrorFilePathNotAccess = 2030002;
    /**
     * 初始化失败
     */
    public static final int ZegoDocsViewErrorInitFailed = 2030003;
    /**
     * 视图大小无效
     */
    public static final int ZegoDocsViewErrorSizeInvalid = 2030004;
    /**
     * 本地存储空间不足
     */
    public static final int ZegoDocsViewErrorFreeSpaceLimit = 2030005;
    /**
     * 不支持上传文档
     */
    public static final int ZegoDocsViewErrorUploadNotSupported = 2030006;
    /**
     * 文档重复上传
     */
    public static final int ZegoDocsViewErrorUploadDuplicated = 2030007;
    /**
     * domain 为空
     */
    public static final int ZegoDocsViewErrorEmptyDomain = 2030008;
    /**
     * 日志路径不存在或不可访问
     */
    public static final int ZegoDocsViewErrorLogFolderNotAccess = 2030011;
    /**
     * 服务器上文档不存在
     */
    public static final int ZegoDocsViewErrorServerFileNotExist = 2030010;
    /**
     * 数据存储路径不存在或不可访问
     */
    public static final int ZegoDocsViewErrorDataFolderNotAccess = 2030013;
    /**
     * 缓存路径不存在或不可访问
     */
    public static final int ZegoDocsViewErrorCacheFolderNotAccess = 2030012;
    /**
     * 不支持缓存
     */
    public static final int ZegoDocsViewErrorCacheNotSupported = 2030014;
    /**
     * 文档缓存失败
     */
    public static final int ZegoDocsViewErrorCacheFailed = 2030015;
    /**
     * zip 文件无效
     */
    public static final int ZegoDocsViewErrorZipFileInvalid = 2030016;
    /**
     * h5 文件无效
     */
    public static final int ZegoDocsViewErrorH5FileInvalid = 2030017;

    /**
     * Shares the 2010xxx group with ZegoDocsViewErrorFileNotExist 2010001 and
     * ZegoDocsViewErrorUploadFailed 2010002, which are declared further down.
     */
    public static final int ZegoDocsViewErrorUnsupportRenderType = 2010003;

    /**
     * file encrypted
     */
    public static final int ZegoDocsViewErrorFileEncrypt = 2020001;

    /**
     * file Size Limit
     */
    public static final int ZegoDocsViewErrorFileSizeLimit = 2020002;

    /**
     * file sheet limit
     */
    public static final int ZegoDocsViewErrorFileSheetLimit = 2020003;

    /**
     * file convert fail
     */
    public static final int ZegoDocsViewErrorConvertFail = 2020004;

    /**
     * convert cancel
     */
    public static final int ZegoDocsViewErrorConvertCancel = 2020005;

    /**
     * 转换状态码 convert file content empty
     */
    public static final int ZegoDocsViewErrorFileContentEmpty = 2020006;

    /**
     * 转换状态码 convert failed,file is readonly
     */
    public static final int ZegoDocsViewErrorFileReadOnly = 2020007;

    /**
     * 文档元素不支持
     */
    public static final int ZegoDocsViewErrorConvertElementNotSupported = 2020008;

    /**
     * 文件类型错误
     */
    public static final int ZegoDocsViewErrorConvertFileTypeInvalid = 2020009;

    /**
     * token 校验失败
     */
    public static final int ZegoDocsViewErrorCheckTokenFail = 60011;


    /**
     * 文件不存在
     */
    public static final int ZegoDocsViewErrorFileNotExist = 2010001;
    /**
     * 文档上传失败
     */
    public static final int ZegoDocsViewErrorUploadFailed = 2010002;

    /**
     * These are String keys, matching the String keys of the extendedData maps that
     * IZegoDocsViewUploadListener and IZegoDocsViewCacheListener receive.
     */
    public static final String UPLOAD_FILEID = "upload_fileid";
    public static final String REQUEST_SEQ = "request_seq";
    public static final String UPLOAD_PERCENT = "upload_percent";
    public static final String CACHE_PERCENT = "cache_percent";

    /**
     * 成功
     */
    public static final int ZegoDocsViewSuccess = 0;

    /**
     * 文件类型
     */
    public static final int ZegoDocsViewFileTypePPT = 1;
    /**
     * Each known file type is a distinct power of two (1, 2, 4, 8, 16, 32, 256, 512, 4096), so no
     * two types share a bit.
     */
    public static final int ZegoDocsViewFileTypeDOC = 2;
    public static final int ZegoDocsViewFileTypeELS = 4;
    public static final int ZegoDocsViewFileTypePDF = 8;
    /**
     * Zero is the only file type value with no bit set.
     */
    public static final int ZegoDocsViewFileTypeUnknown = 0;
    public static final int ZegoDocsViewFileTypeIMG = 16;
    public static final int ZegoDocsViewFileTypeTXT = 32;
    /**
     * After TXT at 32, the values jump to 256 and 512, leaving 64 and 128 unused, and CustomH5
     * takes 4096.
     */
    public static final int ZegoDocsViewFileTypePDFAndImages = 256;
    public static final int ZegoDocsViewFileTypeDynamicPPTH5 = 512;
    public static final int ZegoDocsViewFileTypeCustomH5 = 4096;

    /**
     * 上传状态码
     */
    public static final int ZegoDocsViewUploadStateUpload = 1;
    /**
     * Upload states and cache states both use 1 and 2, so a state value of 1 or 2 only makes sense
     * together with the group it belongs to.
     */
    public static final int ZegoDocsViewUploadStateConvert = 2;

    public static final int ZegoDocsViewCacheStateCaching = 1;
    public static final int ZegoDocsViewCacheStateCached = 2;

    /**
     * 渲染类型
     */
    public static final int ZegoDocsViewRenderTypeVector = 1;
    /**
     * Render types are not single bits: VectorAndIMG 3 equals Vector 1 OR IMG 2, while 6 is 4 OR 2
     * and 7 is 1 OR 2 OR 4, so a bit mask test would wrongly match 7 against both Vector and IMG,
     * and render types should be compared for equality.
     */
    public static final int ZegoDocsViewRenderTypeIMG = 2;
    public static final int ZegoDocsViewRenderTypeVectorAndIMG = 3;
    public static final int ZegoDocsViewRenderTypeDynamicPPTH5 = 6;
    public static final int ZegoDocsViewRenderTypeCustomH5 = 7;
}
