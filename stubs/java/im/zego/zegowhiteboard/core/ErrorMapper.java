// Stand-in for the Zego whiteboard SDK (not served by any registry): maps native codes to the ZegoWhiteboardConstants
// codes: 0 stays 0, a 3xxxxxx code is already public, anything else is internal.
package im.zego.zegowhiteboard.core;

public class ErrorMapper {
    public static final ErrorMapper instance = new ErrorMapper();

    public int toError(int code) {
        return code == 0 || code / 1000000 == 3 ? code : 3000001;
    }
}
