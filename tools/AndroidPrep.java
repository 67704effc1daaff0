import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, JDK source launcher: `java tools/AndroidPrep.java`).
 * Needs nothing beside the JDK and Debian's aapt (aapt2, and v1 for `aapt dump`) + android-framework-res.
 *
 * 1. AAR classes: classes.jar and libs/*.jar of every AAR in aarMain are expanded into
 *    target/classes (so kotlinc, javac and surefire see them), those of aarTest (e.g.
 *    androidx.test:monitor, brought by Robolectric) into target/test-classes.
 * 2. AAR resources: res/ of every main AAR is extracted to work/res/NAME and rewritten where
 *    Debian's aapt2 (Android 10) cannot read them (macros, framework attributes newer than
 *    framework-res.apk, -v30+ qualifiers).
 * 3. aapt2 links the app's res (it wins over the libraries) and all library res into one table
 *    for the manifest's package; public.xml in the app's res pins ids. Outputs: R.java of the
 *    app package, work/R.txt, work/resources.ap_ (test_config.properties:
 *    android_resource_apk; it also carries the assets: the app's, then the AARs', merged in
 *    work/assets).
 * 4. One R class per library package with just the symbols of that AAR's R.txt and the ids of
 *    the linked table (AAR classes.jar holds no R classes; the library bytecode reads them).
 *
 * Arguments: key=value pairs: aarMain aarTest classes testClasses work gen manifest res
 * [assets] [framework] [aapt] [maxApi=29] [jetify=prefix,prefix] (needs the jetifier on the class path).
 */
public class AndroidPrep {
  static Map<String, String> opt = new HashMap<>();
  static int maxApi;

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path aarMain = Paths.get(opt.get("aarMain"));
    Path aarTest = Paths.get(opt.get("aarTest"));
    Path classes = Paths.get(opt.get("classes"));
    Path testClasses = Paths.get(opt.get("testClasses"));
    Path work = Paths.get(opt.get("work"));
    Path gen = Paths.get(opt.get("gen"));
    Path manifest = Paths.get(opt.get("manifest"));
    // res=dir[,dir...]: the app's res folders, highest priority first
    List<Path> appResDirs = new ArrayList<>();
    for (String r : opt.get("res").split(",")) if (Files.isDirectory(Paths.get(r.trim()))) appResDirs.add(Paths.get(r.trim()));
    Path appAssets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = opt.getOrDefault("aapt", "aapt2");
    maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));

    long t0 = System.currentTimeMillis();
    // `aapt dump` (v1) lists the framework's public attrs; aapt2 ships in the same Debian package
    frameworkAttrs = frameworkAttrs(aapt.substring(0, aapt.length() - 1), framework);
    deleteTree(work.resolve("res"));
    deleteTree(work.resolve("assets"));
    Files.createDirectories(work.resolve("assets"));
    // merged assets (android_merged_assets): the app's first, then the AARs' where not taken
    if (Files.isDirectory(appAssets)) copyTree(appAssets, work.resolve("assets"));

    // --- main AARs: classes + res + manifest package
    List<Path> mains = listAars(aarMain);
    // support-library AARs (jetify=prefix,...) are rewritten to AndroidX by the jetifier first
    List<String> jetify = Arrays.asList(opt.getOrDefault("jetify", "").split(","));
    for (int j = 0; j < mains.size(); j++) {
      Path aar = mains.get(j);
      if (rank(aar, jetify) == jetify.size()) continue;
      Path out = work.resolve("jetified").resolve(aar.getFileName());
      if (!Files.exists(out) || Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        Files.createDirectories(out.getParent());
        Files.deleteIfExists(out);
        com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor4(
            com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, false, false, false, null,
            com.android.tools.build.jetifier.processor.TimestampsPolicy.Companion.getKEEP_PREVIOUS())
          .transform2(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), true, false);
      }
      mains.set(j, out);
    }
    // Library order (first wins): by the size of R.txt, largest first: an AAR's R.txt also lists
    // its dependencies' symbols, so dependents come before what they depend on (as the Android
    // Gradle plugin orders overlays).
    Map<Path, Integer> rSize = new HashMap<>();
    for (Path aar : mains) rSize.put(aar, rTxtLines(aar));
    mains.sort(Comparator.comparingInt((Path p) -> -rSize.get(p)).thenComparing(Path::toString));
    Map<String, Path> libRes = new LinkedHashMap<>();
    Map<String, String> libSymbols = new TreeMap<>(); // library package -> its R.txt
    Map<String, String> macros = new HashMap<>();
    for (Path aar : mains) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path resOut = work.resolve("res").resolve(name);
      String libPackage = null, rTxt = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            expandJar(z.getInputStream(e), classes);
          } else if (n.equals("AndroidManifest.xml")) {
            String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
            Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
            if (mm.find()) libPackage = mm.group(1);
          } else if (n.equals("R.txt")) {
            rTxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          } else if (n.startsWith("res/")) {
            Path out = resOut.resolve(n).normalize();
            if (!out.startsWith(resOut.normalize())) continue;
            Files.createDirectories(out.getParent());
            try (InputStream in = z.getInputStream(e)) {
              Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
          } else if (n.startsWith("assets/")) {
            Path out = work.resolve(n).normalize();
            if (!out.startsWith(work.resolve("assets").normalize())) continue;
            if (!Files.exists(out)) {
              Files.createDirectories(out.getParent());
              try (InputStream in = z.getInputStream(e)) {
                Files.copy(in, out);
              }
            }
          }
        }
      }
      if (libPackage != null && rTxt != null && !rTxt.isBlank())
        libSymbols.merge(libPackage, rTxt, (a, b) -> a + "\n" + b);
      if (Files.isDirectory(resOut.resolve("res"))) {
        libRes.put(name, resOut.resolve("res"));
        collectMacros(resOut.resolve("res"), macros);
      }
    }
    for (Path res : libRes.values()) fixRes(res, macros);

    // --- test AARs: classes only (androidx.test:monitor etc.)
    for (Path aar : listAars(aarTest)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
            expandJar(z.getInputStream(e), testClasses);
        }
      }
    }

    // --- aapt2
    String appPackage = null;
    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (mm.find()) appPackage = mm.group(1);
    libSymbols.remove(appPackage);
    deleteTree(gen);
    Files.createDirectories(gen);
    // aapt2: compile every res dir, then link; overlays: the last one given wins, so libraries go
    // in reverse priority order and the app's res comes last.
    Path flat = work.resolve("flat");
    deleteTree(flat);
    Files.createDirectories(flat);
    List<Path> zips = new ArrayList<>();
    List<Path> resDirs = new ArrayList<>(libRes.values());
    resDirs.addAll(0, appResDirs);
    Collections.reverse(resDirs);
    int i = 0;
    for (Path r : resDirs) {
      Path zip = flat.resolve(String.format("%03d.zip", i++));
      run(List.of(aapt, "compile", "--dir", r.toString(), "-o", zip.toString()), work);
      zips.add(zip);
    }
    List<String> cmd = new ArrayList<>(List.of(aapt, "link", "--auto-add-overlay", "-I", framework,
        "--manifest", manifest.toString(), "--java", gen.toString(),
        "--output-text-symbols", work.resolve("R.txt").toString(),
        "-A", work.resolve("assets").toString(), "-o", work.resolve("resources.ap_").toString()));
    for (Path z : zips) { cmd.add("-R"); cmd.add(z.toString()); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    run(cmd, work);
    int missing = writeLibraryRs(work.resolve("R.txt"), libSymbols, gen);
    System.out.println("[AndroidPrep] " + mains.size() + " AARs, " + libRes.size() + " with res, "
        + libSymbols.size() + " library R classes (" + missing + " symbols not in the table), " + macros.size() + " macros inlined, "
        + (System.currentTimeMillis() - t0) + " ms");
  }

  /**
   * One R class per library package, holding just the symbols of that library's R.txt, with the
   * ids of the linked table (the app's R.txt), as the Android Gradle plugin does.
   */
  static int writeLibraryRs(Path appRTxt, Map<String, String> libSymbols, Path gen) throws IOException {
    Map<String, String> table = new HashMap<>(); // "type name" -> "int 0x.." / "int[] {..}"
    for (String l : Files.readAllLines(appRTxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    int missing = 0;
    for (Map.Entry<String, String> lib : libSymbols.entrySet()) {
      Map<String, Map<String, String>> byType = new TreeMap<>();
      for (String l : lib.getValue().split("\n")) {
        String[] f = l.trim().split(" ", 4);
        if (f.length < 4) continue;
        String v = table.get(f[1] + " " + f[2]);
        if (v == null) { missing++; v = f[0].equals("int[]") ? "int[] { }" : "int 0"; }
        byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
      }
      StringBuilder sb = new StringBuilder("/* Generated by AndroidPrep from R.txt and the linked resource table. */\npackage ")
          .append(lib.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (Map.Entry<String, String> e : t.getValue().entrySet()) {
          String v = e.getValue();
          if (v.startsWith("int[] ")) sb.append("    public static final int[] ").append(e.getKey()).append(" = ").append(v.substring(6)).append(";\n");
          else sb.append("    public static final int ").append(e.getKey()).append(" = ").append(v.substring(4)).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    return missing;
  }

  static void run(List<String> cmd, Path work) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println(cmd.get(0) + " failed (" + rc + "): " + String.join(" ", cmd));
      System.exit(1);
    }
  }

  static int rTxtLines(Path aar) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      ZipEntry e = z.getEntry("R.txt");
      if (e == null) return 0;
      return (int) new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines().count();
    }
  }

  static int rank(Path aar, List<String> priority) {
    String n = aar.getFileName().toString();
    for (int i = 0; i < priority.size(); i++)
      if (!priority.get(i).isEmpty() && n.startsWith(priority.get(i))) return i;
    return priority.size();
  }

  static List<Path> listAars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static void expandJar(InputStream in, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(new BufferedInputStream(in));
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")
          || n.endsWith("module-info.class")
          || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(t);
        else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
          && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static Set<String> frameworkAttrs;

  /** Public attributes of the framework-res.apk that aapt links against ("android:attr/x"). */
  static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Set<String> attrs = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) attrs.add(m.group(1));
      }
    }
    p.waitFor();
    if (attrs.size() < 1000) throw new IllegalStateException("cannot read attrs of " + framework);
    return attrs;
  }

  static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</item>", Pattern.DOTALL);
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

  /** Framework attributes newer than framework-res.apk: local stand-ins in styleables, dropped elsewhere. */
  static String dropUnknownFrameworkAttrs(String s, boolean values) {
    if (values) {
      s = replace(STYLEABLE_ANDROID_ATTR, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group()
          // same R.styleable field name (X_android_lStar) but a private attr: never set from XML here
          : "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>");
      s = replace(STYLE_ITEM, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    } else {
      s = replace(XML_ATTR, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    }
    return s;
  }

  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static final Pattern API = Pattern.compile("-v(\\d+)(?:-|$)");

  /** Rewrites what Debian's aapt2 cannot read in one library res/ folder. */
  static void fixRes(Path res, Map<String, String> macros) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
    for (Path dir : dirs) {
      Matcher api = API.matcher(dir.getFileName().toString());
      if (api.find() && Integer.parseInt(api.group(1)) > maxApi) {
        // qualifiers newer than the framework-res we link against: their android: attributes are
        // unknown to it. Robolectric then falls back to the unversioned resources.
        deleteTree(dir);
        continue;
      }
      boolean values = dir.getFileName().toString().startsWith("values");
      List<Path> files;
      try (Stream<Path> s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path f : files) {
        String x = Files.readString(f);
        String y = x;
        if (values) {
          y = MACRO.matcher(y).replaceAll("");
        }
        y = inlineMacros(y, macros);
        y = dropUnknownFrameworkAttrs(y, values);
        if (!y.equals(x)) Files.writeString(f, y);
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static String inlineMacros(String s, Map<String, String> macros) {
    for (int round = 0; round < 10 && s.contains("@macro/"); round++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }
}
