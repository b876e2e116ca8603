// Stand-in for the Zego Express SDK (not served by any registry): where the SDK would write its log.
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath = "";
    public long logSize = 5 * 1024 * 1024;
}
