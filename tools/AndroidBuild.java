/*
 * Drives the Android side of the build by running aapt and the JDK compiler, and skips repeated
 * work through stamp files under target/android. main sets the shared static paths base, target
 * and out, which every other method resolves against, then runs either sources or build. build
 * works in order: it copies app sources, unpacks AARs, generates a supplemental framework APK,
 * merges manifests, runs aapt and compiles R, then writes config files. The order matters because
 * later steps read the directories that earlier ones unpacked. Each cached step hashes its inputs
 * together with toolHash, so editing this program invalidates every stamp. sources reads
 * target/android/classpath.txt, so it needs an earlier build.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build (see the pom), a JDK single-file program.
 *   java tools/AndroidBuild.java build BASEDIR APP_PACKAGE
 *     (pom, phase generate-sources) copies the included app sources to target/generated-sources/app, unpacks the
 *     AARs (classes into target/classes or target/test-classes), rewrites their res/ for aapt v1, merges the library
 *     manifests, runs aapt (R.java + target/android/resources.ap_), compiles R into target/android/r-classes, writes
 *     Robolectric's test_config.properties and target/android/classpath.txt (for tools/check.sh).
 *   java tools/AndroidBuild.java sources BASEDIR OUTDIR [--include-all]
 *     (tools/check.sh) writes OUTDIR/kotlin-sources.txt, java-sources.txt and kotlinc-classpath.txt.
 * The sources left out of the build are the globs of the pom property app.excludes (relative to src/main/java,
 * or to stubs/ for the stand-ins there).
 */
public class AndroidBuild {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * The resource APK given to aapt with -I, and dumped by frameworkExtra to learn which android
     * attrs it already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * main sets these once and every method assumes so; out is target/android, which holds stamps,
     * unpacked AARs, rewritten res and aapt output.
     */
    static Path base, target, out;
    /**
     * Set only in build; it prefixes every stamp hash, so a change to this source file makes every
     * upToDate check fail once.
     */
    static String toolHash;

    /**
     * a[0] selects the mode and a[1] is the base dir; any mode other than "sources" runs build
     * with a[2] as the app package, and --include-all is only recognised as a[3].
     */
    public static void main(String[] a) throws Exception {
        base = Path.of(a[1]).toAbsolutePath();
        target = base.resolve("target");
        out = target.resolve("android");
        if (a[0].equals("sources")) sources(Path.of(a[2]).toAbsolutePath(), a.length > 3 && a[3].equals("--include-all"));
        else build(a[2]);
    }

    // ---- sources: the exclude list of the pom ----

    static List<Path> appSources(boolean all) throws IOException {
        // Only the first app.excludes element counts; the non-greedy DOTALL match lets the list
        // span several lines.
        String pom = Files.readString(base.resolve("pom.xml"));
        Matcher m = Pattern.compile("<app.excludes>(.*?)</app.excludes>", Pattern.DOTALL).matcher(pom);
        if (!m.find()) throw new IllegalStateException("pom.xml has no <app.excludes>");
        // Each non-blank, stripped line becomes one glob; with all set, nothing is excluded.
        List<PathMatcher> ex = all ? List.of() : m.group(1).lines().map(String::strip).filter(l -> !l.isEmpty())
                .map(l -> FileSystems.getDefault().getPathMatcher("glob:" + l)).toList();
        List<Path> files = new ArrayList<>();
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs")))
            sourceFiles(root).stream().filter(p -> ex.stream().noneMatch(x -> x.matches(root.relativize(p)))).forEach(files::add);
        return files;
    }

    /** A source's path below its root (src/main/java or stubs). */
    static Path relative(Path p) {
        Path stubs = base.resolve("stubs");
        // Any path not under stubs is assumed to lie under src/main/java, so both roots map into
        // one shared tree below generated-sources/app.
        return p.startsWith(stubs) ? stubs.relativize(p) : base.resolve("src/main/java").relativize(p);
    }

    static List<Path> sourceFiles(Path dir) throws IOException {
        // A missing root yields an empty list rather than an exception; sorting keeps the written
        // lists and stamp keys stable between runs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).sorted().toList();
        }
    }

    static void sources(Path dir, boolean all) throws Exception {
        Files.createDirectories(dir);
        List<Path> files = new ArrayList<>(appSources(all));
        boolean kotlin = files.stream().anyMatch(p -> p.toString().endsWith(".kt"));
        // Lists every source, .java files included, but only when at least one .kt exists;
        // otherwise the file is written empty.
        Files.write(dir.resolve("kotlin-sources.txt"), kotlin ? files.stream().map(Path::toString).toList() : List.of());
        Files.write(dir.resolve("java-sources.txt"), files.stream().map(Path::toString).filter(s -> s.endsWith(".java")).toList());
        // kotlinc = kotlin-compiler-embeddable and its runtime dependencies, as their POMs list them
        String kv = grab(Files.readString(base.resolve("pom.xml")), "<kotlin.version>(.*?)</kotlin.version>");
        // The stdlib jar of exactly kotlin.version must be on classpath.txt, or orElseThrow stops
        // the run.
        String stdlib = Arrays.stream(Files.readString(out.resolve("classpath.txt")).strip().split(File.pathSeparator))
                .filter(p -> p.endsWith("/kotlin-stdlib-" + kv + ".jar")).findFirst().orElseThrow();
        // Six parents climb from repo/org/jetbrains/kotlin/kotlin-stdlib/V/kotlin-stdlib-V.jar
        // through V, kotlin-stdlib, kotlin, jetbrains and org to the local Maven repository root.
        Path repo = Path.of(stdlib).getParent().getParent().getParent().getParent().getParent().getParent();
        // Keyed by group:artifact, so the first version reached wins, insertion order fixes the
        // classpath order, and dependency cycles end.
        Map<String, Path> cp = new LinkedHashMap<>();
        addWithDependencies(repo, "org.jetbrains.kotlin", "kotlin-compiler-embeddable", kv, cp);
        Files.writeString(dir.resolve("kotlinc-classpath.txt"), cp.values().stream().map(Path::toString).collect(Collectors.joining(File.pathSeparator)));
    }

    /** Adds a jar and, unless the POM excludes them, its compile/runtime dependencies. */
    static void addWithDependencies(Path repo, String g, String a, String v, Map<String, Path> cp) throws Exception {
        // putIfAbsent returns non-null when the artifact is already present, which stops the
        // recursion; the jar path is computed, not checked for existence.
        if (cp.putIfAbsent(g + ":" + a, jar(repo, g, a, v, "jar")) != null) return;
        // Only the POM's direct dependencies child is read, so a dependencyManagement section
        // nested deeper is not walked.
        Element deps = child(xml(jar(repo, g, a, v, "pom")).getDocumentElement(), "dependencies");
        for (Element d : deps == null ? List.<Element>of() : children(deps)) {
            // String.valueOf turns a missing scope into "null", so an unscoped dependency counts
            // as compile.
            if (Set.of("test", "provided").contains(String.valueOf(text(d, "scope")))) continue;
            // A dependency with any exclusion is added by itself and its POM is not walked, so
            // none of its transitive jars come in through it.
            if (d.getElementsByTagNameNS("*", "exclusion").getLength() > 0) cp.putIfAbsent(text(d, "groupId") + ":" + text(d, "artifactId"),
                    jar(repo, text(d, "groupId"), text(d, "artifactId"), text(d, "version"), "jar"));
            else addWithDependencies(repo, text(d, "groupId"), text(d, "artifactId"), text(d, "version"), cp);
        }
    }

    static Path jar(Path repo, String g, String a, String v, String ext) {
        // Maven repository layout: group org.jetbrains.kotlin, artifact a and version V give
        // repo/org/jetbrains/kotlin/a/V/a-V.ext.
        return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + "." + ext);
    }

    static String text(Element e, String child) {
        // Searches all descendants in any namespace and takes the first in document order; returns
        // null when there is none.
        NodeList l = e.getElementsByTagNameNS("*", child);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().strip();
    }

    // ---- build ----

    static void build(String pkg) throws Exception {
        toolHash = hash(Files.readAllBytes(base.resolve("tools/AndroidBuild.java")));
        Files.createDirectories(out);
        // Each file holds one path-separator-joined list; an empty file gives an empty list.
        List<Path> compile = classpath("deps-compile.txt"), test = classpath("deps-test.txt");
        List<Path> aars = compile.stream().filter(p -> p.toString().endsWith(".aar")).toList();
        // AARs already on the compile list are left out, so each AAR is unpacked only once, into
        // target/classes.
        List<Path> testAars = test.stream().filter(p -> p.toString().endsWith(".aar") && !aars.contains(p)).toList();
        // android-all must be on the compile classpath; its path is also the cache key for step 2.
        Path androidAll = compile.stream().filter(p -> p.getFileName().toString().startsWith("android-all-")).findFirst().orElseThrow();

        // 1. included app sources -> target/generated-sources/app. A changed file set or changed AARs empty
        //    target/classes (classes of dropped sources would stay there) and unpack the AARs again.
        Path app = target.resolve("generated-sources/app");
        List<Path> included = appSources(false);
        Set<Path> keep = new HashSet<>();
        for (Path p : included) {
            Path d = app.resolve(relative(p).toString());
            keep.add(d);
            // Files.mismatch returns -1 for identical content, so unchanged copies are not
            // rewritten and keep their timestamps.
            if (!Files.exists(d) || Files.mismatch(p, d) != -1) {
                Files.createDirectories(d.getParent());
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Removes copies whose source was deleted or is now excluded.
        for (Path p : sourceFiles(app)) if (!keep.contains(p)) Files.delete(p);
        List<Path> all = new ArrayList<>(included);
        // Holds only names and paths, not file contents: editing a source keeps this stamp valid,
        // while adding, removing or renaming one, or any AAR change, forces a full re-unpack.
        String classesKey = aars + "\n" + testAars + "\n" + all.stream().map(p -> base.relativize(p).toString()).toList();
        boolean unpacked = false;
        if (!upToDate("classes", classesKey)) {
            deleteTree(target.resolve("classes"));
            deleteTree(target.resolve("test-classes"));
            deleteTree(target.resolve("maven-status"));
            // Clearing out/res is required because copyRes copies non-XML files without
            // REPLACE_EXISTING and would fail on leftovers.
            deleteTree(out.resolve("aar"));
            deleteTree(out.resolve("res"));
            for (Path aar : aars) unpack(aar, target.resolve("classes"), true);
            for (Path aar : testAars) unpack(aar, target.resolve("test-classes"), false);
            stamp("classes", classesKey);
            // Forces step 3 to copy the R classes back into the target/classes just emptied.
            unpacked = true;
        }

        // 2. framework-extra.apk: the android attrs newer than framework-res.apk (API 29)
        Path extra = out.resolve("framework-extra/framework-extra.apk");
        // The android-all path is the key, so a different android-all jar rebuilds the extra APK.
        if (!Files.exists(extra) || !upToDate("framework-extra", androidAll.toString())) {
            frameworkExtra(androidAll, extra);
            stamp("framework-extra", androidAll.toString());
        }

        // 3. merged manifest, aapt, R classes
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // packages and resDirs are filled by mergeManifests and then feed the aapt command.
        Path merged = mergeManifests(pkg, aars, packages, resDirs);
        Path rSrc = target.resolve("generated-sources/r"), rClasses = out.resolve("r-classes"), apk = out.resolve("resources.ap_");
        // The key covers the merged manifest text, the library packages, the res dirs, and each
        // app res/assets file's path, size and mtime, so an edit that changes neither size nor
        // mtime goes unnoticed.
        StringBuilder key = new StringBuilder(Files.readString(merged)).append(packages).append(resDirs);
        for (String d : List.of("src/main/res", "src/main/assets")) listing(base.resolve(d), key);
        if (!Files.exists(apk) || !upToDate("aapt", key.toString())) {
            deleteTree(rSrc);
            deleteTree(rClasses);
            Files.deleteIfExists(apk);
            Files.createDirectories(rSrc);
            // -m with -J writes R.java into package folders; --output-text-symbols writes R.txt
            // into out; both framework APKs are -I includes, so android attrs resolve against
            // either.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", merged.toString(),
                    "-I", FRAMEWORK, "-I", extra.toString(), "-m", "-J", rSrc.toString(), "--output-text-symbols", out.toString(),
                    "-F", apk.toString()));
            if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
            for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
            if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
            // aapt also generates an R class for each library package, joined with ':'.
            if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
            run(cmd, "aapt");
            List<String> args = new ArrayList<>(List.of("-d", rClasses.toString(), "-nowarn", "-g:none", "-proc:none", "--release", "17"));
            args.addAll(sourceFiles(rSrc).stream().map(Path::toString).toList());
            // Only the generated R sources are compiled; a non-zero javac result aborts with an
            // exception.
            if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(String[]::new)) != 0)
                throw new IllegalStateException("javac of the R classes failed");
            stamp("aapt", key.toString());
            unpacked = true;
        }
        // The R classes are also copied when target/classes lacks the app's R.class, even if
        // neither step ran.
        if (unpacked || !Files.exists(target.resolve("classes").resolve(pkg.replace('.', '/') + "/R.class")))
            copyTree(rClasses, target.resolve("classes"));

        // 4. Robolectric's test_config.properties; the class path for tools/check.sh
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // Rewritten on every run with absolute paths, since base was made absolute in main.
        Files.writeString(props, "android_merged_manifest=" + merged + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + pkg + "\n");
        // r-classes comes first; each compile AAR is replaced by its unpacked classes.jar and libs
        // jars, which needs step 1's out/aar directories.
        List<String> cp = new ArrayList<>(List.of(rClasses.toString()));
        for (Path p : compile) {
            if (!p.toString().endsWith(".aar")) cp.add(p.toString());
            else for (Path j : jarsOf(out.resolve("aar").resolve(name(p)))) cp.add(j.toString());
        }
        Files.writeString(out.resolve("classpath.txt"), String.join(File.pathSeparator, cp) + "\n");
    }

    static List<Path> classpath(String file) throws IOException {
        String s = Files.readString(out.resolve(file)).strip();
        // Stripping first makes a blank file an empty list instead of a single empty path.
        return s.isEmpty() ? List.of() : Arrays.stream(s.split(File.pathSeparator)).map(Path::of).toList();
    }

    static String name(Path aar) {
        // Only a trailing .aar is removed, e.g. lib-1.0.aar gives lib-1.0; the result names the
        // directories under out/aar and out/res.
        return aar.getFileName().toString().replaceFirst("\\.aar$", "");
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> l = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) l.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(l::add); }
        return l;
    }

    // ---- AARs ----

    static void unpack(Path aar, Path classes, boolean main) throws IOException {
        Path dir = out.resolve("aar").resolve(name(aar));
        // The whole AAR is extracted first (manifest, R.txt, res, jars), since mergeManifests and
        // build read these files later.
        unzip(aar, dir, false);
        // Jars unpack in jarsOf order into one directory, so a later jar's class replaces an
        // earlier one of the same name.
        for (Path jar : jarsOf(dir)) unzip(jar, classes, true);
        Path res = dir.resolve("res");
        // Only compile AARs have their res copied; mergeManifests adds only compile AARs' out/res
        // dirs to aapt.
        if (main && Files.isDirectory(res)) copyRes(res, out.resolve("res").resolve(name(aar)));
    }

    static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // With classesOnly set, each jar's manifest and any module-info.class are skipped.
                if (e.isDirectory() || classesOnly && (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class"))) continue;
                Path p = dest.resolve(n).normalize();
                // After normalize, an entry whose name climbs out of dest, such as ../x, is
                // skipped rather than written.
                if (!p.startsWith(dest)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies an AAR's res/ for aapt v1 (BUILD.md pitfalls 3 and 5). */
    static void copyRes(Path res, Path dest) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().toList(); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        // First pass collects every macro defined in the AAR's values* XML files, so a macro can
        // be used in any file, whatever the sort order.
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).strip());
            }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
            // Only a trailing -vNN qualifier counts: values-v31 is dropped, values-v29 and
            // values-v21-land are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path d = dest.resolve(res.relativize(f).toString());
            Files.createDirectories(d.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, d); continue; }
            String s = Files.readString(f);
            // Up to five rounds resolve macros whose bodies refer to other macros; an unknown name
            // is left as written, and quoteReplacement keeps $ and \ in bodies literal.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            if (folder.startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                // The \s after id leaves longer tags alone; both <id name="x"/> and <id
                // name="x"></id> become items of type id.
                s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
                // Drops format from attr declarations whose name starts with android:.
                s = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(s)
                        .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                // A dimen ending in % becomes a fraction item, e.g. <dimen name="w">50%</dimen>
                // becomes <item name="w" type="dimen" format="fraction">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Outside values, references written "@id/x turn into "@+id/x, so aapt creates the
                // id when no values file declares it.
                s = s.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(d, s);
        }
    }

    /** A resource APK with package id 0x01 that declares the android attrs of android-all newer than API 29. */
    static void frameworkExtra(Path androidAll, Path apk) throws Exception {
        Set<String> known = new HashSet<>();
        // Parses the resource dump for "android:attr/NAME:" to collect the attr names the
        // framework APK already has.
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK), "aapt dump"));
        while (m.find()) known.add(m.group(1));
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent loader means android.R is found only in android-all, never on this JVM's
        // own classpath; loading with initialize false only reads the constants.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (Field f : Class.forName("android.R$attr", false, cl).getFields()) {
                int id = f.getInt(null);
                // Keeps ids whose top two bytes are 0x0101 (0x0101064a >>> 16 is 0x0101) and that
                // the dumped APK lacks.
                if (id >>> 16 != 0x0101 || known.contains(f.getName())) continue;
                attrs.append("<attr name=\"").append(f.getName()).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                // Each new attr is pinned in public.xml to its android-all id, so resources
                // compiled against this APK get the same numeric ids.
                pub.append("<public type=\"attr\" name=\"").append(f.getName()).append(String.format("\" id=\"0x%08x\"/>\n", id));
            }
        }
        Path dir = apk.getParent();
        // The directory is rebuilt from scratch each time, so attrs removed from android-all don't
        // linger.
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID + "\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-F", apk.toString()), "aapt (framework-extra)");
    }

    // ---- manifest merge: a small subset of AGP's ----

    /** Merges the library manifests into src/main/AndroidManifest.xml; collects the library packages and res dirs. */
    static Path mergeManifests(String pkg, List<Path> aars, List<String> packages, List<Path> resDirs) throws Exception {
        Document doc = xml(base.resolve("src/main/AndroidManifest.xml"));
        Element man = doc.getDocumentElement();
        // Fills in package only when the app manifest lacks it.
        if (man.getAttribute("package").isEmpty()) man.setAttribute("package", pkg);
        Element application = child(man, "application");
        if (application == null) application = (Element) man.appendChild(doc.createElement("application"));
        Set<String> removed = new HashSet<>();
        // children returns a snapshot, so elements can be removed inside the loop; each removal
        // records "tag name" so library elements with the same tag and android:name are dropped
        // later.
        for (Element parent : List.of(man, application))
            for (Element e : children(parent))
                if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) {
                    removed.add(e.getTagName() + " " + e.getAttributeNS(ANDROID, "name"));
                    parent.removeChild(e);
                }
        for (Path aar : aars) {
            Path dir = out.resolve("aar").resolve(name(aar));
            if (!Files.exists(dir.resolve("AndroidManifest.xml"))) continue;
            Element lib = xml(dir.resolve("AndroidManifest.xml")).getDocumentElement();
            String lp = lib.getAttribute("package");
            Path rtxt = dir.resolve("R.txt");
            // A library package gets its own R class only when its R.txt is non-empty, it is not
            // yet listed, and it differs from the app package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && !packages.contains(lp) && !lp.equals(pkg)) packages.add(lp);
            if (Files.isDirectory(out.resolve("res").resolve(name(aar)))) resDirs.add(out.resolve("res").resolve(name(aar)));
            for (Element e : children(lib)) {
                // Only uses-permission, permission and uses-feature at the top level, plus
                // everything directly under application, are merged; other library elements are
                // ignored.
                if (Set.of("uses-permission", "permission", "uses-feature").contains(e.getTagName())) merge(man, e, lp, removed);
                if (e.getTagName().equals("application")) for (Element c : children(e)) merge(application, c, lp, removed);
            }
        }
        // Runs after merging so library tools attributes are also dropped and placeholders
        // replaced.
        clean(man, pkg);
        Path merged = out.resolve("AndroidManifest.xml");
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(merged.toFile()));
        return merged;
    }

    static void merge(Element parent, Element libElement, String libPackage, Set<String> removed) {
        // importNode makes a deep copy owned by the app document, leaving the library document
        // untouched.
        Element e = (Element) parent.getOwnerDocument().importNode(libElement, true);
        String n = e.getAttributeNS(ANDROID, "name");
        // A relative name gets the library package, e.g. ".Svc" in com.example.lib becomes
        // com.example.lib.Svc; the inner assignment updates n for the checks below.
        if (n.startsWith(".")) e.setAttributeNS(ANDROID, "android:name", n = libPackage + n);
        // Skipped when the app removed that tag and name, or when the library element itself is
        // marked remove.
        if (removed.contains(e.getTagName() + " " + n) || "remove".equals(e.getAttributeNS(TOOLS, "node"))) return;
        for (Element old : children(parent))
            if (old.getTagName().equals(e.getTagName()) && old.getAttributeNS(ANDROID, "name").equals(n) && !n.isEmpty()) {
                for (Element c : children(e)) merge(old, c, libPackage, removed);
                return;
            }
        parent.appendChild(e);
    }

    /** Drops tools:* attributes and replaces ${applicationId}. */
    static void clean(Element e, String pkg) {
        NamedNodeMap at = e.getAttributes();
        // Walks backwards because removing an attribute shifts the later indices of the live
        // NamedNodeMap.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            // Removes tools-namespace attributes and the xmlns:tools declaration; ${applicationId}
            // is replaced in every other attribute value, but not in text content.
            if (TOOLS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
            else a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        for (Element c : children(e)) clean(c, pkg);
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Direct element children only, copied into a new list so callers may modify the tree
        // while iterating.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    static Element child(Element e, String tag) {
        // Matches the qualified tag name of a direct child; null when there is none.
        return children(e).stream().filter(c -> c.getTagName().equals(tag)).findFirst().orElse(null);
    }

    static Document xml(Path p) throws Exception {
        var f = DocumentBuilderFactory.newInstance();
        // Needed for getAttributeNS and getElementsByTagNameNS, which find no namespaced names
        // without it.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    // ---- helpers ----

    /** Runs a tool; on failure prints its output (less aapt's known harmless noise) and fails the build. */
    static String run(List<String> cmd, String what) throws Exception {
        // Merging stderr into stdout and reading everything before waitFor keeps a full, unread
        // pipe from blocking the tool.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            String shown = o.lines().filter(l -> !l.matches(".*(ResourceType W|entry count inconsistent|is beyond type entryCount|Package not found for resource).*"))
                    .collect(Collectors.joining("\n"));
            System.err.println(shown);
            System.err.println("ERROR: " + what + " failed (exit " + p.exitValue() + ")");
            // Exits the JVM instead of throwing, so callers only ever get output from a successful
            // run, which frameworkExtra parses.
            System.exit(1);
        }
        return o;
    }

    static boolean upToDate(String name, String content) throws IOException {
        Path f = out.resolve(name + ".stamp");
        // True only if the stamp exists and equals SHA-256 of toolHash plus content; a missing
        // stamp means the step runs.
        return Files.exists(f) && Files.readString(f).equals(hash((toolHash + content).getBytes()));
    }

    static void stamp(String name, String content) throws IOException {
        // Called only after a step succeeds, so an interrupted step runs again next time.
        Files.writeString(out.resolve(name + ".stamp"), hash((toolHash + content).getBytes()));
    }

    static String hash(byte[] b) {
        try {
            // Every Java platform must provide SHA-256, so the wrapped exception is not expected.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(b));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void listing(Path dir, StringBuilder sb) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).sorted().toList())
                sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        }
    }

    static String grab(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        // Takes the first match's first group, stripped; throws when the pattern is absent.
        if (!m.find()) throw new IllegalStateException("not found: " + regex);
        return m.group(1).strip();
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                Path d = to.resolve(from.relativize(p).toString());
                Files.createDirectories(d.getParent());
                // Overwrites existing files but never deletes extra files already in to.
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts a directory's contents before the directory itself, so each
            // directory is empty when deleted; a missing path does nothing.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
