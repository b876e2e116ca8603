// Stand-in for the Zego Express SDK (not served by any registry): settings of a network speed test.
package im.zego.zegoexpress.entity;

public class ZegoNetworkSpeedTestConfig {
}
