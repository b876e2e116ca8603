// Stand-in for the Zego docs SDK (not served by any registry): a throwable's stack trace as lines.
package im.zego.zegodocs.sdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

public class StackTraces {
    public static String[] toLines(Throwable t) throws IOException {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        BufferedReader reader = new BufferedReader(new StringReader(out.toString()));
        ArrayList<String> lines = new ArrayList<>();
        for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        return lines.toArray(new String[0]);
    }
}
