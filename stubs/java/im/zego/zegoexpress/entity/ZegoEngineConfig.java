// Stand-in for the Zego Express SDK (not served by any registry): engine settings given before createEngine.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
