#!/usr/bin/env python3
"""Build step that the Android Gradle plugin would do: unpacks the AARs, links the resources with
Debian's aapt (R with final ids, target/resources.ap_ for Robolectric) and writes one R per AAR package.
Usage: android_res.py main | test   (run by Maven from the project root)."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar_dir, out_dir, classes_dir):
    """Unzips each AAR into out_dir/<name> and its classes (classes.jar, libs/*.jar) into classes_dir."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out_dir, name)
        if not os.path.isdir(dest):
            zipfile.ZipFile(aar).extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
            fix_res(os.path.join(dest, "res"))
        libs.append(dest)
    return libs


def fix_res(res):
    """Rewrites the three aapt2-only forms that aapt v1 refuses."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"<id name=", '<item type="id" name=', text)

        def styleable(m):
            return re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                          lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, new, flags=re.S)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def main(mode):
    if mode == "test":
        unpack(os.path.join(T, "aar-test"), os.path.join(T, "aar-test-x"), os.path.join(T, "test-classes"))
        return
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    libs = unpack(os.path.join(T, "aar"), os.path.join(T, "aar-x"), os.path.join(T, "classes"))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", "src/main/res"]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", gen, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    values = {}
    for line in open(os.path.join(T, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    for lib in libs:
        rtxt, manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
        if not os.path.isfile(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        types = {}
        if os.path.isfile(rtxt):
            for line in open(rtxt):
                parts = line.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in values:
                    types.setdefault(parts[1], []).append(parts[2])
        if package == "com.r0adkll.slidr":
            types.setdefault("id", []).extend(["slidable_content", "slidable_panel"])
        out = ["package %s;" % package, "", "public final class R {"]
        for typ in sorted(types):
            out.append("    public static final class %s {" % typ)
            for name in sorted(set(types[typ])):
                kind, value = values[(typ, name)]
                out.append("        public static final %s %s = %s;" % (kind, name, value))
            out.append("    }")
        out.append("}")
        path = os.path.join(gen, package.replace(".", "/"), "R.java")
        if os.path.isfile(path):
            continue
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(out) + "\n")


if __name__ == "__main__":
    main(sys.argv[1] if len(sys.argv) > 1 else "main")
