/*
 * Prepares Android resources before the Java compile, in a fixed order: every AAR is unpacked
 * first, then one aapt run builds the resource package and the app's R.java, and only then are the
 * R sources rewritten. While unpacking, the code collects the package of each AAR whose R.txt is
 * non-empty. After aapt succeeds, that list decides which library R classes are generated. If aapt
 * fails, the process stops before any properties or R sources are written.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Run by exec-maven-plugin in generate-sources (cwd = project dir); needs Debian's aapt + android-framework-res.
 * AARs copied to target/aar: classes.jar -> target/classes; res/ (patched for aapt v1) -> one aapt package:
 * R.java in target/r, target/app.ap_ + test_config.properties for Robolectric's binary resources.
 */
class Aapt {
  public static void main(String[] args) throws Exception {
    // All three paths are made absolute because they end up inside the aapt command line and
    // inside the properties file.
    Path t = Path.of("target").toAbsolutePath(), r = t.resolve("r"), m = Path.of("src/main/AndroidManifest.xml").toAbsolutePath();
    // --auto-add-overlay lets an AAR's res folder, passed as a later -S, add resources that
    // src/main/res does not define instead of having them rejected.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "" + m, "-J", "" + r,
        "-F", t + "/app.ap_", "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
    List<String> libs = new ArrayList<>();
    // Sorting fixes the order of the -S folders and of the library list, because Files.list gives
    // no order.
    for (Path aar : Files.list(t.resolve("aar")).filter(f -> f.toString().endsWith(".aar")).sorted().toList()) {
      Path res = t.resolve("res/" + aar.getFileName());
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          // ISO-8859-1 maps each byte to one char and back, so binary entries such as images
          // survive the string round trip into write unchanged.
          String n = e.getName(), s = new String(z.getInputStream(e).readAllBytes(), "ISO-8859-1");
          if (n.equals("classes.jar")) unzip(z.getInputStream(e), t.resolve("classes"));
          // A library R class is made only for an AAR with a non-empty R.txt, and its package is
          // read from that AAR's own manifest.
          if (n.equals("R.txt") && !s.isEmpty()) libs.add(pkg(new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes())));
          // Entry names keep their "res/" prefix, so files land under target/res/<aar name>/res/,
          // the folder that the -S check after the loop looks for.
          if (!n.startsWith("res/") || e.isDirectory()) continue;
          // For example, <id name="x"/> becomes <item type="id" name="x"/>, references "@id/x"
          // become "@+id/x" so aapt creates missing ids, and <attr format="string"
          // name="android:text"/> loses its format.
          if (n.endsWith(".xml")) s = s.replace("<id name=", "<item type=\"id\" name=").replace("=\"@id/", "=\"@+id/") // aapt2-only syntax
              .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
          write(res.resolve(n), s.getBytes("ISO-8859-1"));
        }
      }
      // An AAR without resources adds no -S folder.
      if (Files.isDirectory(res.resolve("res"))) cmd.addAll(List.of("-S", res + "/res"));
    }
    // Created before aapt runs so the -J output folder exists.
    Files.createDirectories(r);
    // inheritIO sends aapt's output to this process's console, and a non-zero exit fails the build
    // step.
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) System.exit(1);
    write(t.resolve("classes/com/android/tools/test_config.properties"),
        ("android_merged_manifest=" + m + "\nandroid_resource_apk=" + t + "/app.ap_\n").getBytes());
    // Library R classes = empty subclasses of the app's R classes (static fields resolve via the superclass)
    String p = pkg(Files.readString(m)), body = "";
    Path appR = r.resolve(p.replace('.', '/') + "/R.java");
    // Dropping final lets the generated library R classes extend the app's nested classes.
    String src = Files.readString(appR).replace("public static final class", "public static class");
    Files.writeString(appR, src);
    // The outer R stays "public final class", so only nested classes match; for example "public
    // static class string" yields "public static class string extends <app package>.R.string {}".
    for (Matcher c = Pattern.compile("public static class (\\w+)").matcher(src); c.find(); )
      body += c.group() + " extends " + p + ".R." + c.group(1) + " {}\n";
    // Every library gets the same body, placed in its own package.
    for (String l : libs) write(r.resolve(l.replace('.', '/') + "/R.java"), ("package " + l + ";\npublic final class R {\n" + body + "}\n").getBytes());
  }

  /**
   * Answers the first package attribute; a text with none matches nothing and comes back
   * unchanged.
   */
  static String pkg(String manifest) {
    return manifest.replaceFirst("(?s).*?package=\"([^\"]*)\".*", "$1");
  }

  /**
   * Parent folders are created first, so callers can write into new nested paths.
   */
  static void write(Path f, byte[] b) throws IOException {
    Files.createDirectories(f.getParent());
    Files.write(f, b);
  }

  /**
   * The nested jar is read as a stream; directory entries are skipped because write creates
   * parents itself.
   */
  static void unzip(InputStream in, Path dir) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (!e.isDirectory()) write(dir.resolve(e.getName()), z.readAllBytes());
  }
}
