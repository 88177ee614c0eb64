/*
 * Turns the Android library archives on the class path into inputs a plain Java build can use.
 * Each AAR listed in aars.txt or test-aars.txt is unpacked once under target/aar. Its jar classes
 * are extracted into the matching output directory, and its manifest package is recorded. Only the
 * res directories of main AARs are patched and passed, after the app's own res, to one aapt
 * package run. That run writes R.java and resources.ap_. Last, the app's R is opened for
 * subclassing, and every recorded library package gets an R that inherits from it.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper, run by Maven in generate-sources: unpacks the AARs of the class path, copies their
 * classes into target/classes (test AARs into target/test-classes), makes their resources
 * readable by Debian's aapt 1, links them with the app's res/ into R.java and resources.ap_, and
 * gives each library package an R whose nested classes extend the app's.
 *
 * Usage: java build/Helper.java TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK
 */
public class Helper {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        String framework = args[2];
        // The parent of the target directory is the project root, where src/main is resolved from.
        Path base = target.getParent();
        Path work = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        // Removes duplicates across both lists, and main is read first, so an AAR listed in both
        // is unpacked only once and goes into classes.
        Set<String> seen = new HashSet<>();
        for (String[] kind : new String[][] {{"aars.txt", "classes"}, {"test-aars.txt", "test-classes"}}) {
            Path list = target.resolve(kind[0]);
            if (!Files.exists(list)) continue;
            // trim drops the trailing newline, and blank pieces from empty lists or doubled
            // separators are skipped below.
            for (String aar : Files.readString(list).trim().split(File.pathSeparator)) {
                if (aar.isBlank() || !seen.add(aar)) continue;
                Path aarPath = Paths.get(aar);
                // The directory is named after the file name with ".aar" removed, e.g. foo-1.0.aar
                // unpacks to target/aar/foo-1.0.
                Path dir = work.resolve(aarPath.getFileName().toString().replace(".aar", ""));
                // With a null suffix every entry is extracted except META-INF content, which
                // includes the manifest and res used below.
                unzip(aarPath, dir, null);
                Path out = target.resolve(kind[1]);
                Files.createDirectories(out);
                // Only .class and .kotlin_module entries are copied, and a later jar overwrites a
                // same-named class from an earlier one.
                for (Path jar : jars(dir)) unzip(jar, out, ".class");
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // Takes the first package attribute, and the app's own package is skipped
                    // because aapt already writes R for it.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find() && !m.group(1).equals(appPackage)) libPackages.add(m.group(1));
                }
                Path res = dir.resolve("res");
                // Test AAR resources are never linked, so test-classes gets code only.
                if (kind[1].equals("classes") && Files.isDirectory(res)) {
                    fixResources(res);
                    resDirs.add(res);
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m creates package directories under -J. --auto-add-overlay lets later -S directories
        // add resources the earlier ones lack, and the first matching directory wins, so the app's
        // res overrides libraries.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // -J receives the generated R.java sources and -F the packaged resource archive the build
        // uses later.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO shows aapt's messages in the build log, and a nonzero exit stops the build
        // before any R is rewritten.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Dropping final from the nested classes is what allows the library R classes below to
        // extend them.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> nested = new ArrayList<>();
        // Only the rewritten nested classes match, because the top-level R stays "public final
        // class".
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) nested.add(m.group(1));
        for (String lib : libPackages) {
            // Each library R gets empty nested classes that inherit the app's static fields, e.g.
            // "public static final class id extends APP.R.id {}", so lib.R.id.x resolves to the
            // app's id.
            StringBuilder sb = new StringBuilder("package " + lib + ";\n\npublic final class R {\n");
            for (String n : nested) {
                sb.append("    public static final class ").append(n).append(" extends ")
                        .append(appPackage).append(".R.").append(n).append(" {}\n");
            }
            sb.append("}\n");
            Path libR = gen.resolve(lib.replace('.', '/')).resolve("R.java");
            Files.createDirectories(libR.getParent());
            Files.writeString(libR, sb.toString());
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path j : s) jars.add(j);
            }
        }
        return jars;
    }

    static void unzip(Path zip, Path to, String suffix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Kotlin finds top-level functions (lifecycleScope ...) through META-INF/*.kotlin_module
                boolean kotlinModule = e.getName().endsWith(".kotlin_module");
                // Directory entries are skipped, and with a suffix only matching names and Kotlin
                // module files pass.
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix) && !kotlinModule)) continue;
                if (e.getName().startsWith("META-INF/") && !kotlinModule) continue;
                // Entries whose normalized path falls outside the destination are skipped rather
                // than written.
                Path f = to.resolve(e.getName()).normalize();
                if (!f.startsWith(to)) continue;
                Files.createDirectories(f.getParent());
                // REPLACE_EXISTING lets a rerun overwrite earlier output, and the copy reads only
                // the current entry from the stream.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites what aapt 1 rejects in AAR resources. */
    static void fixResources(Path res) throws IOException {
        // Paths are collected first and the walk is closed before any file is rewritten.
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(res)) {
            s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Both the self-closing and the empty-element id forms become item type="id".
                fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // Inside each declare-styleable, android: attrs lose their format, e.g. <attr
                    // name="android:text" format="string"/> becomes <attr name="android:text"/>.
                    Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(m.group());
                    StringBuilder block = new StringBuilder();
                    while (a.find()) {
                        // quoteReplacement keeps any $ or backslash in the resource text literal.
                        a.appendReplacement(block, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                    }
                    a.appendTail(block);
                    m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
                }
                m.appendTail(sb);
                fixed = sb.toString();
            } else {
                // Outside values, "@+id" creates an id that is only referenced, rather than
                // requiring it to be declared elsewhere.
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            // Unchanged files are not written, so their timestamps stay as they were.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }
}
