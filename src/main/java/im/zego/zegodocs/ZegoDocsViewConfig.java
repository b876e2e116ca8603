package im.zego.zegodocs;

/**
 * SDK 初始化配置
 *
 */
public class ZegoDocsViewConfig {
    /**
     * 应用ID
     */
    private long appID = 0L;
    /**
     * 应用签名
     */
    private String appSign = "";
    /**
     * 数据存储文件夹绝对路径
     */
    private String dataFolder = "";
    /**
     * 日志文件夹绝对路径
     */
    private String logFolder = "";
    /**
     * 缓存文件夹绝对路径
     */
    private String cacheFolder = "";

    /**
     * 是否测试环境
     */
    private boolean testEnv = false;

    /**
     * 获取应用ID
     *
     * @return AppID
     */
    public long getAppID() {
        // Defaults to 0 until setAppID is called.
        return appID;
    }

    /**
     * 获取应用签名
     *
     * @return AppSign
     */
    public String getAppSign() {
        // Defaults to an empty string, never null, until a setter replaces it.
        return appSign;
    }

    /**
     * 获取缓存文件夹绝对路径
     *
     * @return 缓存文件夹
     */
    public String getCacheFolder() {
        // Folder paths start empty, and the setters accept any value, null included.
        return cacheFolder;
    }

    /**
     * 获取数据存储文件夹绝对路径
     *
     * @return 数据文件夹
     */
    public String getDataFolder() {
        return dataFolder;
    }

    /**
     * 获取日志文件夹绝对路径
     *
     * @return 日志文件夹
     */
    public String getLogFolder() {
        return logFolder;
    }


    /**
     * 是否测试环境
     *
     * @return 是否测试环境
     */
    public boolean isTestEnv() {
        // Defaults to false unless setTestEnv(true) is called.
        return testEnv;
    }

    /**
     * 设置应用ID
     *
     * @param appID 应用ID
     */
    public void setAppID(long appID) {
        this.appID = appID;
    }

    /**
     * 设置应用Sign
     *
     * @param appSign 应用签名
     */
    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    /**
     * 设置缓存文件夹绝对路径
     *
     * @param cacheFolder 缓存文件夹
     */
    public void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    /**
     * 设置数据存储文件夹绝对路径
     *
     * @param dataFolder 数据文件夹
     */
    public void setDataFolder(String dataFolder) {
        this.dataFolder = dataFolder;
    }

    /**
     * 设置日志文件夹绝对路径
     *
     * @param logFolder 日志文件夹
     */
    public void setLogFolder(String logFolder) {
        this.logFolder = logFolder;
    }


    /**
     * 设置是否测试环境
     *
     * @param enable 是否测试环境
     */
    public void setTestEnv(boolean enable) {
        this.testEnv = enable;
    }
}
