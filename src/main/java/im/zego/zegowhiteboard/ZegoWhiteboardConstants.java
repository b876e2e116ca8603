package im.zego.zegowhiteboard;

/**
 * ZegoWhiteboardConstants
 */
public class ZegoWhiteboardConstants {

    /** ---------------------------------- 错误码 ---------------------------------------- */

    /** 操作成功错误码。 */
    public static final int ZegoWhiteboardViewSuccess = 0;

    /** 程序内部错误发生。 */
    public static final int ZegoWhiteboardViewErrorInternal = 3000001;

    /** 参数错误。 */
    public static final int ZegoWhiteboardViewErrorParamInvalid = 3000002;

    /** 网络请求超时。 */
    public static final int ZegoWhiteboardViewErrorNetworkTimeout = 3000003;

    /** 网络连接断开。 */
    public static final int ZegoWhiteboardViewErrorNetworkDisconnect = 3000004;

    /** 无效的网络回包。 */
    public static final int ZegoWhiteboardViewErrorInvalidRsp = 3000005;

    /** 请求太过频繁。 */
    public static final int ZegoWhiteboardViewErrorRequestTooMany = 3000006;

    /** 版本不匹配。 */
    public static final int ZegoWhiteboardViewErrorVersionMismatch = 3000007;

    /** 没有登录房间。 */
    public static final int ZegoWhiteboardViewErrorNoLoginRoom = 3010001;

    /** 用户不存在。 */
    public static final int ZegoWhiteboardViewErrorUserNotExist = 3010002;

    /** 白板不存在。 */
    public static final int ZegoWhiteboardViewErrorViewNotExist = 3020001;

    /** 白板创建失败。 */
    public static final int ZegoWhiteboardViewErrorViewCreateFail = 3020002;

    /** 白板修改失败。 */
    public static final int ZegoWhiteboardViewErrorViewModifyFail = 3020003;

    /** 白板名字太长。 */
    public static final int ZegoWhiteboardViewErrorViewNameLimit = 3020004;

    /** 白板父节点不存在。 */
    public static final int ZegoWhiteboardViewErrorViewParentNotExist = 3020005;

    /** 白板数量超限。 */
    public static final int ZegoWhiteboardViewErrorViewNumLimit = 3020006;

    /** 白板资源动画超限。 */
    public static final int ZegoWhiteboardViewErrorAnimationInfoLimit = 3020007;

    /** 白板组件不存在。 */
    public static final int ZegoWhiteboardViewErrorGraphicNotExist = 3030001;

    /** 白板组件创建失败。 */
    public static final int ZegoWhiteboardViewErrorGraphicCreateFail = 3030002;

    /** 白板组件修改失败。 */
    public static final int ZegoWhiteboardViewErrorGraphicModifyFail = 3030003;

    /** 白板组件无法绘制。 */
    public static final int ZegoWhiteboardViewErrorGraphicUnableDraw = 3030004;

    /** 白板组件数据太长。 */
    public static final int ZegoWhiteboardViewErrorGraphicDataLimit = 3030005;

    /** 白板组件数量超限。 */
    public static final int ZegoWhiteboardViewErrorGraphicNumLimit = 3030006;

    /** 白板组件文字太长。 */
    public static final int ZegoWhiteboardViewErrorGraphicTextLimit = 3030007;

    /** 白板组件用于绘制图片时数据大小超限。 */
    public static final int ZegoWhiteboardViewErrorGraphicImageSizeLimit = 3030008;

    /** 白板组件用于绘制图片时数据类型不支持。 */
    public static final int ZegoWhiteboardViewErrorGraphicImageTypeNotSupport = 3030009;

    /** 地址非法，请使用 ZegoWhiteboardViewErrorGraphicIllegalAddress。 */
    @Deprecated
    public static final int ZegoWhiteboardViewErrorGraphicIllegalUrl = 3030010;

    /** 地址非法。 */
    public static final int ZegoWhiteboardViewErrorGraphicIllegalAddress = 3030010;

    /** 初始化失败。 */
    public static final int ZegoWhiteboardViewErrorInitFail = 3040001;

    /** 创建失败。 */
    public static final int ZegoWhiteboardViewErrorCreateFail = 3040003;

    /** 销毁失败。 */
    public static final int ZegoWhiteboardViewErrorDestroyFail = 3040004;

    /** 挂载失败。 */
    public static final int ZegoWhiteboardViewErrorAttachFail = 3040005;

    /** 清空失败。 */
    public static final int ZegoWhiteboardViewErrorClearFail = 3040006;

    /** 滚动失败。 */
    public static final int ZegoWhiteboardViewErrorScrollFail = 3040007;

    /** undo 失败。 */
    public static final int ZegoWhiteboardViewErrorUndoFail = 3040008;

    /** redo 失败。 */
    public static final int ZegoWhiteboardViewErrorRedoFail = 3040009;

    /** log path 不可访问。 */
    public static final int ZegoWhiteboardViewErrorLogPathNotAccess = 3040010;

    /** cache folder 不可访问。 */
    public static final int ZegoWhiteboardViewErrorCacheFolderNotAccess = 3040011;

    /** 不支持express版本号。 */
    public static final int ZegoWhiteboardViewErrorExpressImcompatible = 3000008;

    /** list 获取失败。 */
    public static final int ZegoWhiteboardViewErrorGetListFail = 3040002;

    /** 无权限缩放。 */
    public static final int ZegoWhiteboardViewErrorNoAuthScale = 3050001;

    /** 无权限滚动。 */
    public static final int ZegoWhiteboardViewErrorNoAuthScroll = 3050002;

    /** 无权限创建图元。 */
    public static final int ZegoWhiteboardViewErrorNoAuthCreateGraphic = 3050003;

    /** 无权限修改图元。 */
    public static final int ZegoWhiteboardViewErrorNoAuthUpdateGraphic = 3050004;

    /** 无权限移动图元。 */
    public static final int ZegoWhiteboardViewErrorNoAuthMoveGraphic = 3050005;

    /** 无权限删除图元。 */
    public static final int ZegoWhiteboardViewErrorNoAuthDeleteGraphic = 3050006;

    /** 无权限清空图元。 */
    public static final int ZegoWhiteboardViewErrorNoAuthClearGraphic = 3050007;

    /** ---------------------------------- 白板工具与操作模式 ---------------------------------------- */

    /** 白板工具，无效。 */
    public static final int ZegoWhiteboardViewToolNone = 0;

    /** 白板工具，画笔。 */
    public static final int ZegoWhiteboardViewToolPen = 0x1;

    /** 白板工具，文字。 */
    public static final int ZegoWhiteboardViewToolText = 0x2;

    /** 白板工具，线条。 */
    public static final int ZegoWhiteboardViewToolLine = 0x4;

    /** 白板工具，矩形。 */
    public static final int ZegoWhiteboardViewToolRect = 0x8;

    /** 白板工具，椭圆。 */
    public static final int ZegoWhiteboardViewToolEllipse = 0x10;

    /** 白板工具，选择。 */
    public static final int ZegoWhiteboardViewToolSelector = 0x20;

    /** 白板工具，橡皮擦。 */
    public static final int ZegoWhiteboardViewToolEraser = 0x40;

    /** 白板工具，激光笔。 */
    public static final int ZegoWhiteboardViewToolLaser = 0x80;

    /** 白板工具，点击。 */
    public static final int ZegoWhiteboardViewToolClick = 0x100;

    /** 白板工具，自定义图片。 */
    public static final int ZegoWhiteboardViewToolCustomImage = 0x200;

    /** 白板操作模式，无效。 */
    public static final int ZegoWhiteboardOperationModeNone = 0x1;

    /** 白板操作模式，绘制，可绘制白板组件图元。 */
    public static final int ZegoWhiteboardOperationModeDraw = 0x2;

    /** 白板操作模式，滑动，可滑动白板视图。 */
    public static final int ZegoWhiteboardOperationModeScroll = 0x4;

    /** 白板操作模式，可以缩放。 */
    public static final int ZegoWhiteboardOperationModeZoom = 0x8;

}
