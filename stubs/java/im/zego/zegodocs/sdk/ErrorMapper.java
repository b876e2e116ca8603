// Stand-in for the Zego docs SDK (not served by any registry): maps an error the native layer notifies.
package im.zego.zegodocs.sdk;

class ErrorMapper {
    static int mapError(int code) {
        return ErrorCodeMapper.convert(code);
    }
}
