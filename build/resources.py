#!/usr/bin/env python3
"""Links the app's resources with those of the unpacked AARs through Debian's aapt (called by pom.xml).

Each AAR that Maven copied to target/aar/ is unpacked, and has its classes.jar (and libs/*.jar) unzipped into target/classes and its res/
copied to target/aar-res/<artifact>/ with the rewrites that let aapt and the API 29 framework read them
(../shared/GUIDE.md, Build). aapt2 compiles each res folder and links them, the app's last; it writes the R classes of
the app and of every AAR package, and the resource apk that Robolectric loads through
com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
aars = os.path.join(target, 'aar')
unpacked = os.path.join(target, 'aar-unpacked')
aar_res = os.path.join(target, 'aar-res')
classes = os.path.join(target, 'classes')
r_dir = os.path.join(target, 'generated-sources', 'r')
resource_apk = os.path.join(target, 'resources.apk')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(root, 'src', 'main', 'res')
app_assets = os.path.join(root, 'src', 'main', 'assets')
framework = '/usr/share/android-framework-res/framework-res.apk'
# packages whose R the app's code imports, besides the manifest's own
app_r_packages = ['com.WinnersCircle', 'com.melrifen.ui', 'app', 'app.res', 'app.resources', 'res', 'resources', 'ui']


MACRO = r'<macro name="([^"]+)">([^<]*)</macro>'
macros = {}


def rewrite_values(text):
    text = re.sub(r'\s*' + MACRO, '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+)</dimen>', r'<item type="dimen" format="float" name="\1">\2</item>', text)
    return text


def rewrite_colour(text):
    if 'android:lStar=' not in text:
        return text
    text = text.replace('android:lStar=', 'app:android_lStar=')
    if 'xmlns:app=' not in text:
        text = text.replace('<selector ', '<selector xmlns:app="http://schemas.android.com/apk/res-auto" ', 1)
    return text


def version_of(folder):
    match = re.search(r'-v(\d+)(-|$)', folder)
    return int(match.group(1)) if match else 0


def collect_macros(res):
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(res, folder)):
                with open(os.path.join(res, folder, name), encoding='utf-8') as f:
                    macros.update(re.findall(MACRO, f.read()))


def copy_res(src, dst):
    for folder in os.listdir(src):
        if version_of(folder) >= 31:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            source = os.path.join(src, folder, name)
            dest = os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(source, dest)
                continue
            with open(source, encoding='utf-8') as f:
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], f.read())
            if folder.startswith('values'):
                text = rewrite_values(text)
            elif folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            elif folder.startswith('color'):
                text = rewrite_colour(text)
            with open(dest, 'w', encoding='utf-8') as f:
                f.write(text)


def main():
    shutil.rmtree(aar_res, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(r_dir, exist_ok=True)
    packages = list(app_r_packages)
    res_dirs = []
    for aar in sorted(name for name in os.listdir(aars) if name.endswith('.aar')):
        artifact = aar[:-len('.aar')]
        folder = os.path.join(unpacked, artifact)
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(folder)
        jars = [os.path.join(folder, 'classes.jar')]
        libs = os.path.join(folder, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, jar) for jar in os.listdir(libs) if jar.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module (named per module)
                    z.extractall(classes, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        with open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in packages:
            packages.append(package)
        res = os.path.join(folder, 'res')
        if os.path.isdir(res) and os.listdir(res):
            collect_macros(res)
            res_dirs.append((res, os.path.join(aar_res, artifact)))
    for res, copy in res_dirs:
        copy_res(res, copy)
    # aapt 2: aapt 1 insists that attr is the first type ("First type is not attr!"), but the numbers the
    # code reads (res/values/public.xml) put anim at 0x7f01 and attr at 0x7f04, as AGP numbers the types.
    flat = os.path.join(target, 'aapt2')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    overlays = [copy for _, copy in res_dirs] + ([app_res] if os.path.isdir(app_res) else [])
    command = ['aapt2', 'link', '-o', resource_apk, '-I', framework, '--manifest', manifest, '--auto-add-overlay',
               '--java', r_dir, '--extra-packages', ':'.join(packages)]
    for i, res in enumerate(overlays):
        compiled = os.path.join(flat, '%03d-%s.zip' % (i, os.path.basename(res)))
        subprocess.run(['aapt2', 'compile', '--dir', res, '-o', compiled], check=True)
        command += ['-R', compiled]
    if os.path.isdir(app_assets):
        command += ['-A', app_assets]
    subprocess.run(command, check=True)

    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (manifest, resource_apk, app_assets, package))


if __name__ == '__main__':
    sys.exit(main())
