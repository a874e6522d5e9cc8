/*
 * For each .aar in the directory named by the first argument whose name matches, writes a
 * converted copy with a ".jetified" suffix and renames it over the original; a failed rename stops
 * the run.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/** Rewrites the support-library references of SmartRefreshLayout and uCrop to AndroidX, in place. */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    // args[0] must name a readable directory, since listFiles returns null otherwise.
    for (File aar : new File(args[0]).listFiles()) {
      String name = aar.getName();
      if (!name.endsWith(".aar") || !(name.contains("scwang90") || name.contains("yalantis"))) continue;
      File out = new File(aar.getPath() + ".jetified");
      processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
      if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
    }
  }
}
