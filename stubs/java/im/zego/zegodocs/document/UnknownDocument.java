// Stand-in for the Zego docs SDK (not served by any registry): the document shown before a file is loaded.
package im.zego.zegodocs.document;

import android.content.Context;

public class UnknownDocument extends DocumentRenderer {
    public UnknownDocument(Context context) {
        super(context, 0, null, null);
    }
}
