// Stand-in for the Zego Express SDK (not served by any registry): settings of a played stream.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamResourceMode;

public class ZegoPlayerConfig {
    public ZegoStreamResourceMode resourceMode;
}
