// Stand-in for the Zego docs SDK (not served by any registry): maps the native layer's codes to the
// ZegoDocsViewConstants codes: 0 stays 0, a 2xxxxxx code is already public, anything else is internal.
package im.zego.zegodocs.sdk;

public class ErrorCodeMapper {
    public static int convert(int code) {
        return convert(code, 2000001);
    }

    public static int convert(int code, int otherwise) {
        return code == 0 || code / 1000000 == 2 ? code : otherwise;
    }

    public static int mapErrorCode(int code) {
        return convert(code);
    }
}
