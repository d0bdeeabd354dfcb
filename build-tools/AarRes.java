/*
 * Turns a directory of AAR dependencies plus the app's own res tree into merged classes, an
 * aapt1-compiled resource package and R.java sources, all under the target directory. main runs
 * every step in a fixed order. loadFramework must fill fw first, because badRef and badAttrName
 * consult it while sanitiseRes and fixNode rewrite library XML. The static counters removed,
 * droppedFiles and missing are shared state: the sanitising and R-writing steps fill them and main
 * prints them. swapT is set before aapt runs and is then read by swap, swapArsc and swapXml to
 * undo a type-id exchange in the compiled output.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step for an Android app built by Maven without the Android SDK (run as a Java 17 single-file program).
 *
 *   java AarRes.java <aarDir> <appResDir> <manifest> <targetDir> <frameworkApk> <depOrderFile>
 *
 * 1. unzips every *.aar of aarDir into target/aars/NAME; merges every classes.jar (and libs/*.jar)
 *    into target/classes (META-INF/services files are concatenated).
 * 2. copies each library res/ into target/aar-res/NAME, sanitised for Debian's aapt1 + API 29 framework:
 *    <macro> inlined, <id name=x/> -> <item type="id">, format= dropped from android:* attrs in
 *    declare-styleables, and every reference to an android: attr/resource that API 29 framework-res
 *    does not export publicly is removed (element in values files, attribute elsewhere).
 * 3. runs aapt package -> target/resources.ap_ and target/R.txt
 * 4. writes R.java for the app package and for every library package (from its R.txt, values from the
 *    final table; styleable arrays recomputed, android attrs unknown to aapt taken from the library R.txt).
 * 5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AarRes {
  /**
   * Set once from the fourth argument; every output directory is resolved under it.
   */
  static Path target;
  static Map<String, Integer> fw = new HashMap<>(); // "attr/name" -> id, public framework resources (API 29)
  /**
   * Accumulated over all libraries by sanitiseRes and fixNode, and reported only in main's summary
   * line.
   */
  static int removed = 0, droppedFiles = 0;
  /**
   * Entries are "pkg:type/name"; the TreeSet keeps them sorted and deduplicated, so the summary's
   * first three examples are the alphabetically smallest.
   */
  static Set<String> missing = new TreeSet<>();

  public static void main(String[] a) throws Exception {
    Path aarDir = Paths.get(a[0]), appRes = Paths.get(a[1]), manifest = Paths.get(a[2]);
    target = Paths.get(a[3]);
    String fwApk = a[4];
    long t0 = System.currentTimeMillis();
    // Must run before any sanitising: with an empty fw, badRef and badAttrName treat every
    // android: reference as unexported and strip it.
    loadFramework(fwApk);
    Path aars = target.resolve("aars"), classes = target.resolve("classes"), sres = target.resolve("aar-res");
    // every build starts clean: kapt reads target/classes, and a file newly left out of the build must not stay in src-main
    for (String d : List.of("classes", "aar-res", "kapt-classes", "kaptStubs", "generated-sources/kapt", "generated-sources/kaptKotlin", "src-main"))
      deleteTree(target.resolve(d));
    Files.createDirectories(classes);
    // dependency order = order of the <type>aar</type> dependencies in pom.xml (consumers before their
    // dependencies); names as written by dependency:copy-dependencies -Dmdep.prependGroupId=true
    List<String> order = new ArrayList<>();
    // The non-greedy DOTALL match takes each <dependency> block separately even when it spans
    // lines; blocks without <type>aar</type> are skipped. Example: groupId a.b, artifactId c,
    // version v gives the name a.b.c-v.
    Matcher dm = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(Files.readString(Paths.get(a[5])));
    while (dm.find()) {
      String b = dm.group(1);
      if (!b.contains("<type>aar</type>")) continue;
      // A missing tag makes tag return null, so the name contains "null"; the file lookup then
      // finds no such .aar and the entry is skipped.
      order.add(tag(b, "groupId") + "." + tag(b, "artifactId") + "-" + tag(b, "version"));
    }
    // AARs not listed in pom.xml (e.g. androidx.test:monitor from robolectric, test scope): classes only,
    // merged into target/test-classes
    Set<String> inPom = new HashSet<>(order);
    // Every .aar file in aarDir that is not named by the pom; sorted so the merge order, and thus
    // which duplicate class file wins, is stable between runs.
    List<String> testOnly = new ArrayList<>();
    try (Stream<Path> s = Files.list(aarDir)) {
      s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).map(n -> n.substring(0, n.length() - 4))
          .filter(n -> !inPom.contains(n)).sorted().forEach(testOnly::add);
    }
    Path testClasses = target.resolve("test-classes");
    for (String name : testOnly) {
      Path dir = aars.resolve(name);
      deleteTree(dir);
      unzip(aarDir.resolve(name + ".aar"), dir);
      // These jars get a fresh services map that is never written, so only their class and
      // resource entries reach test-classes.
      if (Files.exists(dir.resolve("classes.jar"))) mergeJar(dir.resolve("classes.jar"), testClasses, new HashMap<>());
    }
    List<String> libs = new ArrayList<>();
    Map<String, String> libPkg = new LinkedHashMap<>();
    Map<String, ByteArrayOutputStream> services = new TreeMap<>();
    // Pom order decides overwrites: mergeJar replaces existing files, so a later AAR's class
    // replaces an earlier one at the same path, and service files are appended in this order.
    for (String name : order) {
      Path aar = aarDir.resolve(name + ".aar");
      // A pom entry without a matching file is skipped but still counted in order.size() in the
      // summary.
      if (!Files.exists(aar)) continue;
      Path dir = aars.resolve(name);
      deleteTree(dir);
      unzip(aar, dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars) mergeJar(j, classes, services);
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      Path rtxt = dir.resolve("R.txt");
      // An R class is generated only for libraries that declare a manifest package and ship a
      // non-empty R.txt.
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libPkg.put(name, pkg);
      // Only a res tree that holds at least one regular file is sanitised and later passed to aapt
      // with -S.
      if (Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res"))) {
        sanitiseRes(dir.resolve("res"), sres.resolve(name));
        libs.add(name);
      }
    }
    // Written after all jars are merged, so each service file holds the concatenation from every
    // library.
    for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
      Path p = classes.resolve(e.getKey());
      Files.createDirectories(p.getParent());
      Files.write(p, e.getValue().toByteArray());
    }
    System.out.println("[AarRes] unpacked " + order.size() + " aars, " + libs.size() + " with res; dropped " + droppedFiles + " files in -v30+ dirs; removed " + removed + " API>29 references");

    // aapt
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", fwApk, "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", target.toString(), "-J", target.resolve("aapt-r").toString(), "-m"));
    // aapt1 has no 'navigation' resource type: app res is copied with res/navigation*/ -> res/xml*/ and
    // @navigation/ -> @xml/ (R.navigation.* is re-added as an alias class below)
    Path appResOut = target.resolve("app-res");
    // Rebuilt every run so files removed from src res do not linger.
    deleteTree(appResOut);
    List<String> navNames = new ArrayList<>();
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = appRes.relativize(f).toString();
        // Matches navigation and any qualified navigation-* directory: "navigation-v21/nav.xml"
        // becomes "xml-v21/nav.xml" and "nav" is recorded.
        if (rel.startsWith("navigation")) {
          navNames.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
          rel = "xml" + rel.substring("navigation".length());
        }
        Path o = appResOut.resolve(rel);
        Files.createDirectories(o.getParent());
        if (f.toString().endsWith(".xml")) {
          // Applied to every XML file, values included; non-XML files are copied byte for byte.
          String x = Files.readString(f).replace("@navigation/", "@xml/");
          // Only outside values: a quoted "@id/foo" becomes "@+id/foo", which declares the id at
          // its first use.
          if (!rel.startsWith("values")) x = x.replace("\"@id/", "\"@+id/"); // aapt1: no forward @id refs
          Files.writeString(o, x);
        }
        else Files.copy(f, o);
      }
    }
    // aapt1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins attr to
    // type T, aapt is given the pins with types 1 and T swapped and the output is swapped back.
    swapT = 0;
    // Captures the type byte of an app attr pin: id="0x7f050001" yields "05".
    Pattern pub = Pattern.compile("<public\\s+type=\"attr\"[^>]*id=\"0x7f([0-9a-fA-F]{2})");
    List<Path> valueFiles;
    try (Stream<Path> s = Files.walk(appResOut)) {
      valueFiles = s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
    }
    // Only the first pin in each file is read, and the last matching file in walk order sets
    // swapT.
    for (Path f : valueFiles) { Matcher m = pub.matcher(Files.readString(f)); if (m.find()) swapT = Integer.parseInt(m.group(1), 16); }
    // Attr already at type 1 needs no swap.
    if (swapT == 1) swapT = 0;
    if (swapT != 0) {
      for (Path f : valueFiles) {
        // Every pinned id in values files is exchanged. With swapT 5, 0x7f010003 becomes
        // 0x7f050003 and 0x7f050001 becomes 0x7f010001; parsing through Long keeps all 32 bits for
        // any 8-digit hex value.
        Matcher m = Pattern.compile("(<public\\s[^>]*id=\")(0x[0-9a-fA-F]{8})").matcher(Files.readString(f));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, m.group(1) + String.format("0x%08x", swap((int) Long.parseLong(m.group(2).substring(2), 16))));
        m.appendTail(sb);
        Files.writeString(f, sb.toString());
      }
    }
    // aapt1 wants every <public type="id"> defined in values (an @+id in a layout is too late)
    StringBuilder ids = new StringBuilder("<resources>\n");
    // Gathers every id name pinned by a public declaration into one generated values file, so each
    // is defined before aapt assigns it.
    try (Stream<Path> s = Files.walk(appResOut)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        Matcher m = Pattern.compile("<public\\s+type=\"id\"\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
        while (m.find()) ids.append("  <item type=\"id\" name=\"").append(m.group(1)).append("\"/>\n");
      }
    }
    Files.writeString(appResOut.resolve("values/aarres_public_ids.xml"), ids.append("</resources>\n").toString());
    cmd.add("-S"); cmd.add(appResOut.toString());
    for (String l : libs) { cmd.add("-S"); cmd.add(sres.resolve(l).resolve("res").toString()); }
    Files.createDirectories(target.resolve("aapt-r"));
    // aapt output goes straight to the build log; a non-zero exit aborts the build before any R
    // class is written.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed");

    // swap is its own inverse, so applying it again to the apk and R.txt restores the ids that
    // public.xml asked for.
    if (swapT != 0) {
      swapApk(target.resolve("resources.ap_"));
      Path rt = target.resolve("R.txt");
      // Every hex literal is rewritten, styleable array members included; decimal styleable
      // indexes do not match, and framework ids pass through swap unchanged.
      Matcher m = Pattern.compile("0x[0-9a-fA-F]+").matcher(Files.readString(rt));
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
      m.appendTail(sb);
      Files.writeString(rt, sb.toString());
      System.out.println("[AarRes] swapped resource types 0x01 <-> 0x" + Integer.toHexString(swapT) + " (attr pinned to 0x7f" + String.format("%02x", swapT) + "xxxx)");
    }

    // R classes
    Map<String, Integer> table = new HashMap<>(); // "type/name" -> id
    Map<String, int[]> appArrays = new HashMap<>();
    List<String[]> appLines = new ArrayList<>();
    // int[] rows fail the f[0] test and styleable index rows are excluded, leaving only plain
    // type/name to id pairs.
    for (String line : Files.readAllLines(target.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f[0].equals("int") && !f[1].equals("styleable")) table.put(f[1] + "/" + f[2], Integer.decode(f[3]));
    }
    List<String> appR = new ArrayList<>(Files.readAllLines(target.resolve("R.txt")));
    // Each navigation alias takes the id of the xml resource it was renamed to; the 0 written to
    // appR is never used, because writeR reads ids from the table.
    for (String n : navNames) { table.put("navigation/" + n, table.get("xml/" + n)); appR.add("int navigation " + n + " 0"); }
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    String appPkg = manifestPackage(manifest);
    writeR(gen, appPkg, appR, table);
    Map<String, List<String>> byPkg = new LinkedHashMap<>();
    // Libraries that share a package merge their R.txt lines into one class; the LinkedHashSet
    // below drops exact duplicate lines.
    for (Map.Entry<String, String> e : libPkg.entrySet())
      byPkg.computeIfAbsent(e.getValue(), k -> new ArrayList<>()).addAll(Files.readAllLines(aars.resolve(e.getKey()).resolve("R.txt")));
    // A library that uses the app's package gets no separate class; the app R already holds every
    // symbol from the final R.txt.
    byPkg.remove(appPkg);
    for (Map.Entry<String, List<String>> e : byPkg.entrySet()) writeR(gen, e.getKey(), new ArrayList<>(new LinkedHashSet<>(e.getValue())), table);
    System.out.println("[AarRes] R classes for " + (byPkg.size() + 1) + " packages; " + missing.size()
        + " library symbols absent from the table (defined only in dropped -v30+ dirs) set to 0, e.g. "
        + missing.stream().limit(3).collect(Collectors.joining(", ")));

    // Robolectric binary-resources config (4.18.1 DefaultManifestFactory reads exactly these three keys)
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Absolute paths let the properties file be read from any working directory.
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"

        + "android_custom_package=" + appPkg + "\n");
    System.out.println("[AarRes] done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------------------------------------------------------------- framework symbols
  static void loadFramework(String apk) throws Exception {
    // Error output is merged into the same stream so one reader drains the process; the exit
    // status is not checked.
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z\\-]+)/([^:]+): flags=0x([0-9a-f]{8})");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        // Keeps only specs with flag 0x40000000, the public bit of a resource spec. Example: "spec
        // resource 0x01010000 android:attr/theme: flags=0x40000000" stores attr/theme.
        if (m.find() && (Long.parseLong(m.group(4), 16) & 0x40000000L) != 0)
          fw.put(m.group(2) + "/" + m.group(3), (int) Long.parseLong(m.group(1), 16));
      }
    }
    p.waitFor();
  }

  static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:(?:([a-z\\-]+)/)?([A-Za-z0-9_.]+)");
  /** true if s references a framework resource that API 29 does not export. */
  static boolean badRef(String s) {
    if (s == null || !s.contains("android:")) return false;
    Matcher m = FW_REF.matcher(s);
    while (m.find()) {
      // Example: "?android:textColorPrimary" is looked up as attr/textColorPrimary and
      // "@android:color/white" as color/white; the first unknown one makes the whole string bad.
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (s.charAt(m.start()) == '?' && m.group(1) == null) type = "attr";
      if (!fw.containsKey(type + "/" + m.group(2))) return true;
    }
    return false;
  }
  static boolean badAttrName(String n) { // "android:foo" used as attribute/item name
    // Example: "android:foo" is checked as attr/foo; any name without the android: prefix is never
    // bad.
    return n != null && n.startsWith("android:") && !fw.containsKey("attr/" + n.substring(8));
  }

  // ---------------------------------------------------------------- res sanitising
  static void sanitiseRes(Path res, Path out) throws Exception {
    Path dst = out.resolve("res");
    List<Path> files;
    // drop resource dirs for API > 29 (values-v31, color-v31, ...): they reference framework
    // resources that the API 29 framework-res.apk lacks
    Pattern ver = Pattern.compile("-v(\\d+)(?:-|$)");
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).filter(f -> {
        Matcher m = ver.matcher(res.relativize(f).getName(0).toString());
        boolean drop = m.find() && Integer.parseInt(m.group(1)) > 29;
        if (drop) droppedFiles++;
        return !drop;
      }).collect(Collectors.toList());
    }
    // pass 1: macros
    Map<String, String> macros = new HashMap<>();
    List<Document> docs = new ArrayList<>();
    Map<Path, Document> parsed = new LinkedHashMap<>();
    for (Path f : files) {
      if (!f.toString().endsWith(".xml")) continue;
      // Every XML file is parsed and rewritten, layouts and drawables included; a parse error
      // aborts the whole build.
      Document d = parse(f);
      parsed.put(f, d);
      if (res.relativize(f).getName(0).toString().startsWith("values")) {
        NodeList ms = d.getElementsByTagName("macro");
        for (int i = 0; i < ms.getLength(); i++) { Element e = (Element) ms.item(i); macros.put(e.getAttribute("name"), e.getTextContent().trim()); }
      }
    }
    for (Path f : files) {
      Path o = dst.resolve(res.relativize(f).toString());
      Files.createDirectories(o.getParent());
      Document d = parsed.get(f);
      // Only non-XML files have no parsed document; they are copied unchanged.
      if (d == null) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
      boolean values = res.relativize(f).getName(0).toString().startsWith("values");
      // Depth 0 means children of the root, e.g. the direct children of <resources>.
      fixNode(d.getDocumentElement(), values, macros, 0);
      write(d, o);
    }
  }

  static String inline(String s, Map<String, String> macros) {
    // Up to five passes resolve nested macros: "@macro/a" defined as "@macro/b", itself
    // "@dimen/x", needs two. An unknown macro is put back as written, and quoteReplacement keeps a
    // "$" in a value literal.
    for (int i = 0; i < 5 && s != null && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  static void fixNode(Element e, boolean values, Map<String, String> macros, int depth) {
    Document d = e.getOwnerDocument();
    // attributes
    NamedNodeMap am = e.getAttributes();
    // Walks backwards because removing an attribute shifts the indexes of the ones after it.
    for (int i = am.getLength() - 1; i >= 0; i--) {
      Attr at = (Attr) am.item(i);
      String v = inline(at.getValue(), macros);
      if (!values && v.startsWith("@id/")) v = "@+id/" + v.substring(4); // aapt1: no forward @id refs
      if (!v.equals(at.getValue())) at.setValue(v);
      // Outside values files only the single attribute is removed; the element stays.
      if (!values && (badAttrName(at.getName()) || badRef(v))) { e.removeAttributeNode(at); removed++; }
    }
    // Children are copied into a list first, because removeChild and replaceChild during the walk
    // would break the sibling links.
    List<Node> kids = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) kids.add(n);
    for (Node n : kids) {
      if (n instanceof Text) {
        String v = inline(n.getNodeValue(), macros);
        if (!v.equals(n.getNodeValue())) n.setNodeValue(v);
        continue;
      }
      if (!(n instanceof Element)) continue;
      Element c = (Element) n;
      if (values) {
        String tag = c.getTagName(), name = c.getAttribute("name");
        // Macro definitions are dropped once their uses have been inlined.
        if (depth == 0 && tag.equals("macro")) { e.removeChild(c); continue; }
        if (depth == 0 && tag.equals("id")) { // <id name="x"/> -> <item name="x" type="id"/>
          Element it = d.createElement("item"); it.setAttribute("name", name); it.setAttribute("type", "id");
          e.replaceChild(it, c); continue;
        }
        // Example: <dimen name="x">50%</dimen> becomes <item name="x" type="dimen">50%</item>.
        if (depth == 0 && tag.equals("dimen") && c.getTextContent().trim().endsWith("%")) { // aapt1: fraction only in <item>
          Element it = d.createElement("item"); it.setAttribute("name", name); it.setAttribute("type", "dimen");
          it.setTextContent(c.getTextContent()); e.replaceChild(it, c); continue;
        }
        // Applies at any depth, so it covers android: attrs declared inside a declare-styleable.
        if (tag.equals("attr") && name.startsWith("android:")) {
          if (badAttrName(name)) { e.removeChild(c); removed++; continue; }
          c.removeAttribute("format");
        }
        if (tag.equals("item") && depth > 0 && badAttrName(name)) { e.removeChild(c); removed++; continue; }
        // getTextContent joins all descendant text, so a whole element such as a style is removed
        // if any descendant text, or its parent, references an unexported framework resource.
        if (badRef(c.getTextContent()) || badRef(c.getAttribute("parent"))) { e.removeChild(c); removed++; continue; }
      }
      fixNode(c, values, macros, depth + 1);
    }
  }

  // ---------------------------------------------------------------- R generation
  static void writeR(Path gen, String pkg, List<String> lines, Map<String, Integer> table) throws IOException {
    Map<String, Map<String, String>> types = new TreeMap<>();
    Map<String, int[]> arrays = new LinkedHashMap<>();
    Map<String, Integer> childIdx = new LinkedHashMap<>();
    for (String line : lines) {
      String[] f = line.split(" ", 4);
      if (f.length < 4) continue;
      if (f[0].equals("int[]")) {
        // Example: "{ 0x7f010000, 0x010100d4 }" becomes a two-element array; "{ }" becomes an
        // empty array.
        String body = f[3].replaceAll("[{}\\s]", "");
        arrays.put(f[2], body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x)).toArray());
      } else if (f[1].equals("styleable")) {
        childIdx.put(f[2], Integer.parseInt(f[3]));
      } else {
        // Ids come from the final table, not from the library R.txt, so library R classes match
        // the compiled apk; any symbol missing there becomes 0 and is recorded.
        Integer v = table.get(f[1] + "/" + f[2]);
        if (v == null) { missing.add(pkg + ":" + f[1] + "/" + f[2]); v = 0; }
        types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], String.format("0x%08x", v));
      }
    }
    // styleables: recompute arrays from attr names, sorted by id (as aapt does)
    Map<String, String> sty = new TreeMap<>();
    List<String> names = new ArrayList<>(arrays.keySet());
    // Longest names first, so "Foo_Bar_baz" is given to styleable "Foo_Bar" and not to "Foo"; a
    // child with no owner is dropped.
    names.sort((x, y) -> y.length() - x.length());
    Map<String, List<String[]>> children = new HashMap<>(); // styleable -> [childField, attrId]
    for (Map.Entry<String, Integer> c : childIdx.entrySet()) {
      String owner = null;
      for (String n : names) if (c.getKey().startsWith(n + "_")) { owner = n; break; }
      if (owner == null) continue;
      String attr = c.getKey().substring(owner.length() + 1);
      int[] old = arrays.get(owner);
      // The library's own index selects its old array entry; an index past the end gives 0.
      int oldId = c.getValue() < old.length ? old[c.getValue()] : 0;
      int id;
      // An android_ child whose old id is in package 0x01 keeps that framework id; otherwise the
      // table is tried, then fw with the android_ prefix cut ("android_textSize" becomes
      // attr/textSize).
      if (attr.startsWith("android_") && (oldId >>> 24) == 1) id = oldId;
      else {
        Integer v = table.get("attr/" + attr);
        if (v == null && attr.startsWith("android_")) v = fw.get("attr/" + attr.substring(8));
        if (v == null) { System.out.println("[AarRes] WARN " + pkg + ": styleable attr " + c.getKey() + " unresolved"); v = 0; }
        id = v;
      }
      children.computeIfAbsent(owner, k -> new ArrayList<>()).add(new String[] {c.getKey(), Integer.toString(id)});
    }
    StringBuilder st = new StringBuilder();
    for (String n : arrays.keySet()) {
      List<String[]> ch = children.getOrDefault(n, new ArrayList<>());
      // Unsigned order puts framework ids (0x01...) before app ids (0x7f...); each child's index
      // is its position after sorting. Example: 0x7f030002 and 0x010100d4 give [0x010100d4,
      // 0x7f030002], so the android child is index 0.
      ch.sort(Comparator.comparingLong(x -> Integer.toUnsignedLong(Integer.parseInt(x[1]))));
      st.append("    public static final int[] ").append(n).append(" = ints(\"")
        .append(ch.stream().map(x -> Integer.toHexString(Integer.parseInt(x[1]))).collect(Collectors.joining(","))).append("\");\n");
      for (int i = 0; i < ch.size(); i++) st.append("    public static final int ").append(ch.get(i)[0]).append(" = ").append(i).append(";\n");
    }
    StringBuilder sb = new StringBuilder("/* generated by AarRes */\npackage " + pkg + ";\n\npublic final class R {\n");
    // The generated class rebuilds each styleable array at class load by parsing its hex string
    // with parseUnsignedInt, so values above 0x7fffffff round-trip.
    sb.append("  private static int[] ints(String s) {\n    if (s.isEmpty()) return new int[0];\n    String[] p = s.split(\",\");\n"
        + "    int[] r = new int[p.length];\n    for (int i = 0; i < p.length; i++) r[i] = Integer.parseUnsignedInt(p[i], 16);\n    return r;\n  }\n");
    for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (Map.Entry<String, String> e : t.getValue().entrySet()) sb.append("    public static final int ").append(e.getKey()).append(" = ").append(e.getValue()).append(";\n");
      sb.append("  }\n");
    }
    // The styleable class is written only when the lines held at least one int[] row.
    if (!arrays.isEmpty()) sb.append("  public static final class styleable {\n").append(st).append("  }\n");
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
  }

  // ---------------------------------------------------------------- type-id swap in the compiled apk
  static int swapT;
  static int swap(int v) {
    // Only package 0x7f ids change. With swapT 5: 0x7f010002 becomes 0x7f050002, 0x7f050002
    // becomes 0x7f010002, while 0x7f020000 and 0x01010000 stay.
    if ((v >>> 24) != 0x7f) return v;
    int t = (v >>> 16) & 0xff;
    if (t == 1) return (v & 0xff00ffff) | (swapT << 16);
    if (t == swapT) return (v & 0xff00ffff) | (1 << 16);
    return v;
  }
  static void swapValue(java.nio.ByteBuffer b, int at) { // Res_value at 'at'
    // In a Res_value the data type byte is at offset 3 and the data at 4; only reference,
    // attribute and their dynamic forms (1, 2, 7, 8) hold resource ids.
    int dt = b.get(at + 3) & 0xff;
    if (dt == 1 || dt == 2 || dt == 7 || dt == 8) b.putInt(at + 4, swap(b.getInt(at + 4)));
  }
  static void swapArsc(java.nio.ByteBuffer b) {
    // Chunks follow the table header; each chunk's size at offset 4 moves to the next.
    for (int p = b.getShort(2) & 0xffff; p < b.getInt(4); p += b.getInt(p + 4)) {
      if ((b.getShort(p) & 0xffff) != 0x0200) continue; // package
      // The type strings offset sits after the 8-byte header, 4-byte id and 256-byte name of the
      // package header.
      int typeStrings = p + b.getInt(p + 268);
      for (int c = p + (b.getShort(p + 2) & 0xffff); c < p + b.getInt(p + 4); c += b.getInt(c + 4)) {
        int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff;
        // String offsets start right after the pool header; exchanging entries 0 and T-1 exchanges
        // the names of types 1 and T, since type id is index plus one.
        if (type == 0x0001 && c == typeStrings) { // swap names of types 1 and T
          int o1 = c + hs, oT = c + hs + 4 * (swapT - 1);
          int x = b.getInt(o1); b.putInt(o1, b.getInt(oT)); b.putInt(oT, x);
        } else if (type == 0x0202) {
          int id = b.get(c + 8) & 0xff;
          b.put(c + 8, (byte) (id == 1 ? swapT : id == swapT ? 1 : id));
        } else if (type == 0x0201) {
          int id = b.get(c + 8) & 0xff;
          b.put(c + 8, (byte) (id == 1 ? swapT : id == swapT ? 1 : id));
          int count = b.getInt(c + 12), start = c + b.getInt(c + 16);
          for (int i = 0; i < count; i++) {
            int off = b.getInt(c + hs + 4 * i);
            if (off == -1) continue;
            int e = start + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            // A complex entry has a parent id at 8 and a map count at 12; each 12-byte map is an
            // attr name id followed by a Res_value, and both are swapped.
            if ((flags & 1) != 0) { // complex: parent + maps
              b.putInt(e + 8, swap(b.getInt(e + 8)));
              int n = b.getInt(e + 12);
              for (int k = 0, m = e + size; k < n; k++, m += 12) { b.putInt(m, swap(b.getInt(m))); swapValue(b, m + 4); }
            } else swapValue(b, e + size);
          }
        }
      }
    }
  }
  static void swapXml(java.nio.ByteBuffer b) {
    for (int c = b.getShort(2) & 0xffff; c < b.getInt(4); c += b.getInt(c + 4)) {
      int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff;
      // 0x0180 is the attribute resource-id map, 0x0102 a start tag whose attributes each hold a
      // Res_value at offset 12, and 0x0104 a CDATA node with its Res_value after a 4-byte string
      // index.
      if (type == 0x0180) for (int q = c + hs; q < c + b.getInt(c + 4); q += 4) b.putInt(q, swap(b.getInt(q)));
      else if (type == 0x0102) {
        int ext = c + hs, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < n; i++) swapValue(b, ext + start + i * size + 12);
      } else if (type == 0x0104) swapValue(b, c + hs + 4);
    }
  }
  static void swapApk(Path apk) throws IOException {
    // Builds a new archive beside the original and moves it into place only after every entry has
    // been written.
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] data = zf.getInputStream(e).readAllBytes();
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) swapArsc(b);
        else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        // A STORED entry must carry size, compressed size and CRC before its data; deflated
        // entries are recompressed by the stream.
        if (e.getMethod() == ZipEntry.STORED) { CRC32 crc = new CRC32(); crc.update(data); n.setSize(data.length); n.setCompressedSize(data.length); n.setCrc(crc.getValue()); }
        out.putNextEntry(n); out.write(data); out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  // ---------------------------------------------------------------- helpers
  static String manifestPackage(Path m) throws Exception {
    if (!Files.exists(m)) return null;
    String s = Files.readString(m);
    // DOTALL lets the manifest start tag span lines; returns null when the file or the attribute
    // is missing.
    Matcher mm = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(s);
    return mm.find() ? mm.group(1) : null;
  }
  static String tag(String s, String t) {
    // Returns the first match with surrounding whitespace trimmed.
    Matcher m = Pattern.compile("<" + t + ">\\s*([^<]*?)\\s*</" + t + ">").matcher(s);
    return m.find() ? m.group(1) : null;
  }
  static boolean hasFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }
  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory f0 = DocumentBuilderFactory.newInstance();
    // Namespace-unaware parsing keeps "android:name" as a plain attribute name, which badAttrName
    // relies on through getName.
    f0.setNamespaceAware(false);
    return f0.newDocumentBuilder().parse(f.toFile());
  }
  static void write(Document d, Path o) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(d), new StreamResult(o.toFile()));
  }
  static void unzip(Path zip, Path dir) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path o = dir.resolve(e.getName()).normalize();
        // Entries whose normalised path leaves the destination are skipped.
        if (!o.startsWith(dir)) continue;
        if (e.isDirectory()) { Files.createDirectories(o); continue; }
        Files.createDirectories(o.getParent());
        Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void mergeJar(Path jar, Path classes, Map<String, ByteArrayOutputStream> services) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        // The jar manifest and signature files are left out, so merged classes carry no per-jar
        // signing data.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")) continue;
        // A newline is appended after each jar's service file so its last line cannot run into the
        // next jar's first line.
        if (n.startsWith("META-INF/services/")) { services.computeIfAbsent(n, k -> new ByteArrayOutputStream()).write((new String(z.readAllBytes(), StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8)); continue; }
        Path o = classes.resolve(n).normalize();
        if (!o.startsWith(classes)) continue;
        Files.createDirectories(o.getParent());
        Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse path order deletes children before their parent directories.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
