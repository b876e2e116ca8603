// Stand-in for the Zego Express SDK (not served by any registry): engine scenarios.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL;

    public int value() {
        return ordinal();
    }
}
