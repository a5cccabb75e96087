// Build helper run by Maven with `java AarTool.java` (single-file source launch, no compile step).
//   unpack <classpath-file> <classes-out> <res-out>
//       copies each AAR's classes.jar and libs/*.jar into <classes-out> and its res/ into <res-out>/<n>,
//       fixing what aapt v1 can't read; writes <res-out>/resdirs.txt and <res-out>/packages.txt
//       (library packages whose classes use their R class).
//   aapt <manifest> <app-res> <app-src> <res-out> <gen-dir> <apk-out> <assets>
//       runs Debian's aapt once: R sources for the app's packages and the libraries, and the
//       resources file Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    /**
     * Dispatches on the first argument; any other verb throws IllegalArgumentException naming it,
     * and a missing argument fails before anything is written.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("unpack")) unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
        else if (args[0].equals("aapt")) aapt(args);
        else throw new IllegalArgumentException(args[0]);
    }

    /**
     * Reads the classpath text Maven wrote and, for each .aar entry in order, puts its code into
     * one shared classes directory and its resources into a directory of its own under resOut. The
     * resdirs.txt and packages.txt written here are what aapt(...) reads, so this step must run
     * first.
     */
    static void unpack(Path cpFile, Path classesOut, Path resOut) throws Exception {
        String cp = Files.readString(cpFile).trim();
        // The stamp is the classpath text itself: the step reruns only when that text changes or
        // classes-out is missing.
        String stamp = cp;
        Path stampFile = resOut.resolve("stamp.txt");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(classesOut)) return;
        Files.createDirectories(classesOut);
        Files.createDirectories(resOut);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // n counts only .aar entries, so plain jars on the classpath leave no gaps in the
        // numbering.
        int n = 0;
        for (String entry : cp.split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) continue;
            n++;
            // The two-digit index keeps directories apart when two AARs share a file name; for
            // example a third AAR foo-1.2.aar goes to 03-foo-1.2.
            Path resDir = resOut.resolve(String.format("%02d-%s", n, Path.of(entry).getFileName().toString().replace(".aar", "")));
            String manifestPackage = null;
            boolean usesR = false;
            try (ZipFile zip = new ZipFile(entry)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            usesR |= copyJar(in, classesOut);
                        }
                    } else if (name.startsWith("res/")) {
                        // XML resources pass through fixXml before being written; all other
                        // resource files are copied byte for byte.
                        Path out = resDir.resolve(name);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            byte[] data = in.readAllBytes();
                            if (name.endsWith(".xml")) data = fixXml(new String(data, "UTF-8")).getBytes("UTF-8");
                            Files.write(out, data);
                        }
                    } else if (name.equals("AndroidManifest.xml")) {
                        // Only the package attribute is taken, by regex over the manifest text;
                        // with no match manifestPackage stays null and the library is left out of
                        // packages.txt.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) manifestPackage = m.group(1);
                    }
                }
            }
            // Only AARs that contained files under res/ add a resource directory.
            if (Files.exists(resDir.resolve("res"))) resDirs.add(resDir.resolve("res").toString());
            // A package is listed when the library's classes reference an R class or it ships
            // resources, so that aapt generates an R class in that package.
            if (manifestPackage != null && (usesR || Files.exists(resDir.resolve("res")))) packages.add(manifestPackage);
        }
        // The stamp is written last, so an exception partway leaves the old stamp in place and the
        // next run repeats the work.
        Files.write(resOut.resolve("resdirs.txt"), resDirs);
        Files.write(resOut.resolve("packages.txt"), packages);
        Files.writeString(stampFile, stamp);
    }

    /**
     * Extracts one jar stream into out and reports whether any .class file contains the bytes /R$,
     * the internal-name form of a nested R class such as com/x/R$string; decoding as ISO-8859-1
     * maps each byte to one char, so the search sees the raw class bytes.
     */
    static boolean copyJar(InputStream jarData, Path out) throws IOException {
        boolean usesR = false;
        ZipInputStream jar = new ZipInputStream(jarData);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Manifest entries are skipped, so jars copied one after another do not overwrite each
            // other's META-INF manifest.
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
            Path target = out.resolve(e.getName());
            Files.createDirectories(target.getParent());
            // On a ZipInputStream, readAllBytes stops at the end of the current entry, not the
            // whole jar.
            byte[] data = jar.readAllBytes();
            if (e.getName().endsWith(".class") && new String(data, "ISO-8859-1").contains("/R$")) usesR = true;
            Files.write(target, data);
        }
        return usesR;
    }

    /** What aapt v1 rejects in newer library resources. */
    static String fixXml(String xml) {
        // An android-namespaced attr declaration with a format, in either attribute order, loses
        // the format; for example <attr format="color" name="android:textColor"/> becomes <attr
        // name="android:textColor"/>. Only self-closing tags with exactly these two attributes
        // match.
        xml = xml.replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"\\s*/>", "<attr name=\"$1\"/>");
        xml = xml.replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[a-z|]+\"\\s*/>", "<attr name=\"$1\"/>");
        // A short <id name="x"/> becomes the equivalent <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        return xml;
    }

    /**
     * Expects unpack to have written resdirs.txt and packages.txt under resOut. It adds the app's
     * own sub-packages that import an R class, returns early when the inputs look unchanged, and
     * otherwise rebuilds gen and the resource APK in one aapt run.
     */
    static void aapt(String[] a) throws Exception {
        Path manifest = Path.of(a[1]), appRes = Path.of(a[2]), appSrc = Path.of(a[3]), resOut = Path.of(a[4]);
        Path gen = Path.of(a[5]), apk = Path.of(a[6]), assets = Path.of(a[7]);
        List<String> libRes = Files.readAllLines(resOut.resolve("resdirs.txt"));
        Set<String> packages = new TreeSet<>(Files.readAllLines(resOut.resolve("packages.txt")));
        // matchOne throws if the app manifest has no package attribute.
        String appPackage = matchOne(Files.readString(manifest), "package=\"([^\"]+)\"");
        // the app's packages that import an R class of their own
        try (Stream<Path> s = Files.walk(appSrc)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt"))::iterator) {
                // Only imports whose package starts with the app package are taken, so library R
                // imports, already covered by packages.txt, are not added here; with app package
                // com.app, a file importing com.app.feature.R adds com.app.feature.
                Matcher m = Pattern.compile("(?m)^import ([a-z0-9_.]+)\\.R;?$").matcher(Files.readString(p));
                while (m.find()) if (m.group(1).startsWith(appPackage)) packages.add(m.group(1));
            }
        }
        // The manifest package already gets its R class from aapt, so only the other packages are
        // passed as extras.
        packages.remove(appPackage);
        // stamp: skip when nothing changed
        StringBuilder stamp = new StringBuilder(String.join(",", packages)).append(libRes);
        // The stamp combines the package names, the library directory list, and the path,
        // modification time and size of each file under app res, the manifest and assets; sorting
        // the walk keeps it independent of listing order.
        for (Path root : List.of(appRes, manifest, assets)) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(Files::isRegularFile).sorted().forEach(f -> stamp.append(f).append(f.toFile().lastModified()).append(f.toFile().length()));
            }
        }
        // The stamp sits beside gen, for example target/gen.stamp for target/gen, so
        // deleteTree(gen) below does not remove it.
        Path stampFile = gen.resolveSibling(gen.getFileName() + ".stamp");
        // A matching stamp counts only while the APK still exists.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp.toString()) && Files.exists(apk)) return;
        // aapt v1 refuses @id/x before the @+id/x that declares it: declare every id once more
        Set<String> ids = new TreeSet<>();
        List<Path> roots = new ArrayList<>();
        roots.add(appRes);
        for (String r : libRes) roots.add(Path.of(r));
        // Collects every @+id/ name from app and library XML; the TreeSet removes duplicates and
        // sorts them, so ids.xml comes out the same for the same inputs.
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                    Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        // The extra ids get a resource directory of their own, which is passed last with -S below.
        Path idsRes = resOut.resolve("ids/res/values");
        Files.createDirectories(idsRes);
        Files.writeString(idsRes.resolve("ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // gen is emptied so that R sources for packages no longer listed do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -m writes R sources under package directories in gen, -J and -F name the R and
        // packaged-resource outputs, and -I links against the framework resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", apk.toString()));
        if (Files.exists(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's res is passed first, then the libraries in classpath order, then the generated
        // ids.
        cmd.add("-S"); cmd.add(appRes.toString());
        for (String r : libRes) { cmd.add("-S"); cmd.add(r); }
        cmd.add("-S"); cmd.add(resOut.resolve("ids/res").toString());
        // Extra packages are joined with colons, for example androidx.appcompat:com.app.feature,
        // and an R class is generated in each of them.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // inheritIO sends aapt's output to the build log; a nonzero exit throws before the stamp
        // is written, so the next run tries again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Files.writeString(stampFile, stamp.toString());
    }

    /**
     * Returns group 1 of the first match of re in s, and throws IllegalStateException naming the
     * pattern when there is none.
     */
    static String matchOne(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        if (!m.find()) throw new IllegalStateException("no match for " + re);
        return m.group(1);
    }

    /**
     * Deletes bottom-up: reverse-sorted paths put each child before its parent, so each directory
     * is empty when its turn comes; a missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
