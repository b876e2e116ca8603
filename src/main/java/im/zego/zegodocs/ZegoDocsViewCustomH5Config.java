package im.zego.zegodocs;

/**
 * 自定义 H5 文档配置
 *
 */
public class ZegoDocsViewCustomH5Config {

    /**
     * H5 缩略图路径
     */
    public String[] thumbnailList;

    /**
     * H5 页数
     */
    public int pageCount;

    /**
     * H5 高
     */
    public int height;

    /**
     * H5 宽
     */
    public int width;

}
