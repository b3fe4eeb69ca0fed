// Build steps that Maven has no plugin for here (run with `java build/BuildTool.java <step> ...`):
//  sources  <from> <to> <glob>...               copies the sources, less the files that the globs name, into a fresh folder
//  extract  <aar dir> <classes out> <res out>  unpacks each AAR's classes and libs/*.jar, and its res/ (made readable
//           for Debian's aapt 1, which knows API 29 and the aapt 1 syntax only) with the package of its manifest
//  aapt     <basedir> <aar res dir> <out dir>   links the app's and the AARs' resources, writes the R classes and
//           resources.ap_, and the config Robolectric reads; fails when an id of the first commit's R classes changed
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each step is a static method that main reaches by name. The aapt step reads the layout that
 * extract writes, with one folder per AAR holding res/ and package.txt. The only code the steps
 * share is the delete helper.
 */
public class BuildTool {
    public static void main(String[] a) throws Exception {
        // a[0] chooses the step. A missing argument makes the array access throw, and an unknown
        // step name throws IllegalArgumentException carrying that name.
        switch (a[0]) {
            // Every argument after the two folders is a glob, so an empty tail copies every file.
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Arrays.copyOfRange(a, 3, a.length));
            case "extract" -> extract(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "aapt" -> aapt(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * Paths in reverse order put each child before its parent, because a/b sorts after a, so every
     * directory is empty by the time it is deleted. A folder that does not exist is left alone.
     */
    static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void sources(Path from, Path to, String[] globs) throws IOException {
        // The target is emptied first, so a file that is now excluded, or gone from the sources,
        // does not stay behind from an earlier run.
        delete(to);
        List<PathMatcher> left = Arrays.stream(globs).filter(g -> !g.isBlank())
                .map(g -> from.getFileSystem().getPathMatcher("glob:" + g.trim())).toList();
        try (Stream<Path> s = Files.walk(from)) {
            // Only regular files are walked, and their folders are created on demand, so a folder
            // whose files are all excluded does not appear in the copy.
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                Path rel = from.relativize(p);
                if (left.stream().anyMatch(m -> m.matches(rel))) continue;
                Files.createDirectories(to.resolve(rel).getParent());
                // Files.copy without options throws if the target exists, which the earlier
                // delete(to) rules out.
                Files.copy(p, to.resolve(rel));
            }
        }
    }

    /**
     * AARs are handled in name order, and all of their classes go into one folder. unjar
     * overwrites existing entries, so a class found in two AARs keeps the copy from the AAR later
     * in name order.
     */
    static void extract(Path aars, Path classes, Path resOut) throws IOException {
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                // The resource folder takes the AAR's file name without .aar, so foo-1.0.aar maps
                // to resOut/foo-1.0.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path res = resOut.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        // && binds tighter than ||, so this picks classes.jar, or any .jar under
                        // libs/.
                        if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                            unjar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/") && !e.isDirectory() && keepResDir(n)) {
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            byte[] bytes = zip.getInputStream(e).readAllBytes();
                            // Only XML is decoded and rewritten. Images and other resources are
                            // written byte for byte.
                            if (n.endsWith(".xml")) bytes = fixXml(new String(bytes, "UTF-8")).getBytes("UTF-8");
                            Files.write(out, bytes);
                        } else if (n.equals("AndroidManifest.xml")) {
                            // The first package attribute in the manifest text is taken. A
                            // manifest without one writes no package.txt, so aapt gets no extra
                            // package for that AAR.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                            if (m.find()) {
                                // res may not exist yet when the manifest entry comes before every
                                // res/ entry in the zip.
                                Files.createDirectories(res);
                                Files.writeString(res.resolve("package.txt"), m.group(1));
                            }
                        }
                    }
                }
            }
        }
    }

    /** Qualifiers for API 30 and later name framework attributes that API 29's framework-res does not hold. */
    static boolean keepResDir(String n) {
        // Only the folder right under res/ is tested, for a -vN qualifier that may be followed by
        // more qualifiers. For example, res/values-v31/ and res/values-night-v31/ are dropped,
        // while res/values-v21/ and res/values-night/ are kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(n);
        return !m.find() || Integer.parseInt(m.group(1)) < 30;
    }

    /**
     * Each entry lands under dir at its path inside the jar. Each jar's manifest and signature
     * files are skipped, so none of them end up in the merged folder.
     */
    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream stops at the end of the current entry.
            // REPLACE_EXISTING lets a later jar overwrite a class that is already written.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt2 syntax that aapt 1 does not read, rewritten to its aapt 1 form. */
    static String fixXml(String x) {
        // Macro values are collected, their definitions are removed, and references to them are
        // replaced last, after all the other rewrites.
        Map<String, String> macros = new HashMap<>();
        // Only macros whose body holds no markup match here, and their bodies are trimmed. The map
        // holds this file's macros only, so a reference to a macro defined in another file becomes
        // @null.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*").matcher(x);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        x = m.replaceAll("");
        // Both the self-closed form and the empty element form of an id turn into an id item.
        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // format is stripped from redeclared android: attributes, whether it stands after the name
        // or before it. For example, <attr name="android:textSize" format="dimension"/> becomes
        // <attr name="android:textSize"/>.
        x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        x = x.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
        // Declarations of lStar are removed here, and uses of it below. The generated styleable
        // index for it is put back later by withLStar.
        x = x.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        // Every attribute value that starts with @id/ becomes @+id/, so an id is declared at each
        // place it is used.
        x = x.replaceAll("(=\"@)id/", "$1+id/");
        x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        // Percentage dimens become fraction items. For example, <dimen name="x">50%</dimen>
        // becomes <item name="x" type="dimen" format="fraction">50%</item>.
        x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Up to five passes resolve macros whose values name other macros. A name that was never
        // defined becomes @null. A reference still left after five passes stays in the output as
        // it is.
        for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
            Matcher r = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
            // quoteReplacement keeps any $ or \ in a macro body literal.
            x = r.replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), "@null")));
        }
        return x;
    }

    /**
     * The framework resources that aapt links against through -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Package folders whose R.java is checked in under src/main/java and is also generated. Their
     * ids are compared after aapt runs.
     */
    static final String[] COMMITTED_R = {"com/zenrarel/qdf/expensereports", "com/zenrarel/qualiacmodule",
            "brivotra/xrpu/cegidui", "com/brivotra/cds_androidtokens"};

    /**
     * Packages whose generated R stays in generated-sources/r. Every other R.java is moved to
     * r-lib. Each COMMITTED_R package must also be listed here, or its R.java would be moved
     * before the id check reads it from gen.
     */
    static final Set<String> SOURCE_R = Set.of("com.zenrarel.qdf.expensereports", "com.zenrarel.qualiacmodule",
            "brivotra.xrpu.cegidui", "com.brivotra.cds_androidtokens", "brivotra.xrpu.androidfmwktest",
            "com.google.android.material", "androidx.navigation.ui", "androidx.navigation.common", "androidx.test.core",
            "androidx.test.espresso.core", "androidx.test.ext.junit");

    /**
     * The steps run in this order: clear the outputs, run aapt, strip the R classes and patch
     * them, move the library R classes, compare the committed ids, then write the test config.
     */
    static void aapt(Path base, Path aarRes, Path out) throws Exception {
        Path gen = out.resolve("generated-sources/r");
        delete(gen);
        delete(out.resolve("generated-sources/r-lib"));
        Files.createDirectories(gen);
        // -m with -J writes R.java files under gen, one folder per package. -f overwrites
        // resources.ap_. The app's res is the first -S folder, and the AARs' folders follow in
        // name order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", out.resolve("resources.ap_").toString(), "-J", gen.toString(), "-S", base.resolve("src/main/res").toString()));
        // These packages always get an R class, and each AAR's package.txt adds its own. The
        // TreeSet removes duplicates and sorts, so the colon list is the same on every run.
        Set<String> pkgs = new TreeSet<>(List.of("com.zenrarel.qualiacmodule", "brivotra.xrpu.cegidui",
                "com.brivotra.cds_androidtokens", "brivotra.xrpu.androidfmwktest", "androidx.navigation.ui"));
        try (Stream<Path> s = Files.list(aarRes)) {
            for (Path d : s.sorted().toList()) {
                // A folder without res/ or package.txt simply contributes nothing of that kind.
                if (Files.isDirectory(d.resolve("res"))) cmd.addAll(List.of("-S", d.resolve("res").toString()));
                if (Files.exists(d.resolve("package.txt"))) pkgs.add(Files.readString(d.resolve("package.txt")).trim());
            }
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
        Path assets = base.resolve("src/main/assets");
        // Assets are optional. Without that folder no -A is passed, but the config below still
        // names its path.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the step before
        // any R.java is read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> s = Files.walk(gen)) {
            // (?s) lets .*? span lines, so every doc comment is removed. withLStar then patches
            // only the files that hold a ColorStateListItem array.
            for (Path r : s.filter(f -> f.endsWith("R.java")).toList()) Files.writeString(r, withLStar(Files.readString(r).replaceAll("(?s)\\s*/\\*\\*.*?\\*/", "")));
        }
        // R classes that the sources name go to Kotlin and javac; the libraries' own ones to javac only (r-lib)
        Path lib = out.resolve("generated-sources/r-lib");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.endsWith("R.java")).toList()) {
                // The folder path under gen gives the package, so gen/androidx/core/R.java yields
                // androidx.core. That package is not in SOURCE_R, so its R.java moves to r-lib.
                String pkg = gen.relativize(r.getParent()).toString().replace('/', '.');
                if (SOURCE_R.contains(pkg)) continue;
                Files.createDirectories(lib.resolve(gen.relativize(r)).getParent());
                Files.move(r, lib.resolve(gen.relativize(r)), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<String> changed = new ArrayList<>();
        for (String pkg : COMMITTED_R) {
            // A committed R.java that is missing throws here and fails the build.
            Map<String, Long> was = ids(Files.readString(base.resolve("src/main/java/" + pkg + "/R.java")));
            Map<String, Long> now = ids(Files.readString(gen.resolve(pkg + "/R.java")));
            // attr and anim entries are exempt from the check. Every other committed id must keep
            // its value, and a name that is gone is reported as "-> null". Entries that exist only
            // in the new class are not checked.
            was.forEach((k, v) -> { if (!k.startsWith("attr.") && !k.startsWith("anim.") && !v.equals(now.get(k))) changed.add(pkg + " R." + k + " " + v + " -> " + now.get(k)); });
        }
        // All changed ids are reported together in one exception.
        if (!changed.isEmpty()) throw new IllegalStateException("ids of the first commit changed:\n" + String.join("\n", changed));
        Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths let the tests find these files from any working directory.
        Files.writeString(cfg, "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_merged_assets=" + assets.toAbsolutePath()
                + "\nandroid_custom_package=com.zenrarel.qdf.expensereports\n");
    }

    /**
     * androidx.core reads android:lStar (API 31) through R.styleable.ColorStateListItem_android_lStar; API 29's
     * framework-res lacks it, so extract() leaves it out and it is put back here, at its place in the sorted array.
     */
    static String withLStar(String r) {
        // The array is found by regex. A file without the array, or one already patched, is
        // returned unchanged, so running the patch twice adds nothing.
        Matcher m = Pattern.compile("(int\\[\\] ColorStateListItem = \\{)([^}]*)\\}").matcher(r);
        if (!m.find() || r.contains("ColorStateListItem_android_lStar")) return r;
        List<String> ids = new ArrayList<>(Arrays.stream(m.group(2).split(",")).map(String::trim).toList());
        // This finds the first id that is not below the new one, which keeps the array ascending.
        // For example, with {0x01010001, 0x01010002, 0x7f000001}, at becomes 2.
        int at = 0;
        while (at < ids.size() && Long.decode(ids.get(at)) < 0x01010647L) at++;
        ids.add(at, "0x01010647");
        int pos = at;
        r = r.substring(0, m.start()) + m.group(1) + String.join(", ", ids) + "}" + r.substring(m.end());
        // Every ColorStateListItem_ index at or past the insert point moves up by one. With pos 2,
        // index 2 becomes 3, while 0 and 1 stay the same.
        r = Pattern.compile("(int ColorStateListItem_\\w+ = )(\\d+);").matcher(r).replaceAll(f -> {
            int i = Integer.parseInt(f.group(2));
            return f.group(1) + (i >= pos ? i + 1 : i) + ";";
        });
        // The new index constant is written right after the alpha index line.
        return r.replaceFirst("(int ColorStateListItem_android_alpha = \\d+;)",
                "$1\n        public static final int ColorStateListItem_android_lStar = " + pos + ";");
    }

    /** "type.name" to value of each int field of an R class source. */
    static Map<String, Long> ids(String src) {
        // The last static final class line seen sets the key prefix, so fields are keyed like
        // id.button. int[] fields never match, because the pattern needs a space after int. Both
        // decimal and 0x values are parsed.
        Map<String, Long> ids = new HashMap<>();
        String type = "";
        for (String line : src.split("\n")) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(line);
            if (f.find()) ids.put(type + "." + f.group(1), Long.decode(f.group(2)));
        }
        return ids;
    }
}
