#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar)
into target/classes, its res/ for aapt. Rewrites the three forms of the AARs' resources that Debian's
aapt refuses, builds R for the app and every library package and the resource table with aapt, and
writes the test_config.properties that points Robolectric at them."""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aars-unpacked")
CLASSES = os.path.join(TARGET, "classes")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
UNPACK_STAMP = os.path.join(TARGET, "aars-unpacked.stamp")
STAMP = os.path.join(TARGET, "android-resources.stamp")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def newest(paths):
    times = [0.0]
    for path in paths:
        for dirpath, _, files in os.walk(path) if os.path.isdir(path) else [("", [], [path])]:
            times += [os.path.getmtime(os.path.join(dirpath, f)) for f in files]
    return max(times)


def fix_values(text):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)

    def strip_format(styleable):
        return re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=(\"android:[^\"]*\")", r"<attr name=\1",
                      re.sub(r"<attr\s+name=(\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"<attr name=\1", styleable.group(0)))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", strip_format, text, flags=re.S)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(UNPACKED, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(CLASSES, [n for n in z.namelist() if n.endswith((".class", ".kotlin_module"))])
    res = os.path.join(dest, "res")
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = fix_values(text)
        if "/layout" in path:
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


def main():
    aars = sorted(glob.glob(os.path.join(AARS, "*.aar")))
    if not aars:
        sys.exit("no AARs in target/aars: run the build through Maven")
    if not os.path.exists(UNPACK_STAMP) or os.path.getmtime(UNPACK_STAMP) < newest([AARS, __file__]):
        shutil.rmtree(UNPACKED, ignore_errors=True)
        os.makedirs(CLASSES, exist_ok=True)
        for aar in aars:
            unpack(aar)
        open(UNPACK_STAMP, "w").close()
    if os.path.exists(STAMP) and os.path.getmtime(STAMP) > newest([MANIFEST, RES, UNPACK_STAMP]):
        return
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    packages, res_dirs = [], []
    for dest in sorted(glob.glob(os.path.join(UNPACKED, "*"))):
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            packages.append(ET.parse(os.path.join(dest, "AndroidManifest.xml")).getroot().get("package"))
            res_dirs.append(res)
    command = ["aapt", "package", "-f", "-m", "-J", R_SRC, "-M", MANIFEST, "-S", RES]
    for res in res_dirs:
        command += ["-S", res]
    command += ["--auto-add-overlay", "-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))), "-F", APK]
    subprocess.run(command, check=True)
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={APK}\nandroid_merged_manifest={MANIFEST}\n"
                "android_custom_package=com.example.baghstore\n")
    open(STAMP, "w").close()


if __name__ == "__main__":
    main()
