// Jetifies the support-library AARs in the build (run by pom.xml): arguments are pairs of input and output files.
import com.android.tools.build.jetifier.core.config.*;
import com.android.tools.build.jetifier.processor.*;
import java.io.File; import java.util.*;
public class Jet {
  public static void main(String[] a) throws Exception {
    // Uses the library's default rewrite rules.
    Config cfg = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor3(cfg, false, false, true, true, true, null);
    Set<FileMapping> s = new HashSet<>();
    // Arguments are read in pairs, input then output; a trailing unpaired argument is ignored.
    for (int i = 0; i + 1 < a.length; i += 2) s.add(new FileMapping(new File(a[i]), new File(a[i+1])));
    TransformationResult r = p.transform2(s, true, false);
    System.out.println("done: " + r);
  }
}
