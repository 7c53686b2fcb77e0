"""Puts the AARs' classes on the class path and makes R and the resource APK with Debian's aapt.

Run by Maven (generate-sources): prepare.py <target dir> <framework-res.apk>.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
app_res = os.path.join(base, 'src/main/res')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
package = 'com.telvavik.deliveryguru'
unpacked = os.path.join(target, 'aar-unpacked')
r_dir = os.path.join(target, 'generated-sources/r')


def unpack(aar):
    """Unzips an AAR once, puts its jars' classes on the main or test class path, and mends its
    res/ for aapt 1. Returns the unzipped folder."""
    name = os.path.relpath(aar, os.path.join(target, 'aar')).replace('/', '_')[:-4]
    out = os.path.join(unpacked, name)
    if os.path.exists(os.path.join(out, '.done')):
        return out
    zipfile.ZipFile(aar).extractall(out)
    classes = os.path.join(target, 'test-classes' if '/androidx/test/' in aar else 'classes')
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    for xml in glob.glob(os.path.join(out, 'res/**/*.xml'), recursive=True):
        text = original = open(xml, encoding='utf-8').read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
        if '/layout' in xml:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            open(xml, 'w', encoding='utf-8').write(text)
    open(os.path.join(out, '.done'), 'w').close()
    return out


def symbols(path):
    """(type, name) -> value for each line of an R.txt."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(target, 'aar/**/*.aar'), recursive=True))]
res_dirs = [lib for lib in libraries if os.path.isdir(os.path.join(lib, 'res')) and 'androidx_test_' not in lib]
os.makedirs(r_dir, exist_ok=True)
txt_dir = os.path.join(target, 'r-txt')
os.makedirs(txt_dir, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-S', app_res]
for lib in res_dirs:
    command += ['-S', os.path.join(lib, 'res')]
command += ['-I', framework, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
            '--output-text-symbols', txt_dir, '--custom-package', package]
subprocess.run(command, check=True)
app_symbols = symbols(os.path.join(txt_dir, 'R.txt'))

# Library code loads its own R classes at run time: one small R per library package, holding that
# library's symbols with the values of the app's R.
for lib in libraries:
    r_txt = os.path.join(lib, 'R.txt')
    if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
        continue
    lib_package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
    if lib_package == package:
        continue
    by_type = {}
    for (kind, name) in symbols(r_txt):
        if (kind, name) in app_symbols:
            java_type, value = app_symbols[(kind, name)]
            value = 'new int[] ' + value if java_type == 'int[]' else value
            by_type.setdefault(kind, []).append('public static %s %s = %s;' % (java_type, name, value))
    folder = os.path.join(r_dir, *lib_package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as out:
        out.write('package %s;\npublic final class R {\n' % lib_package)
        for kind, fields in sorted(by_type.items()):
            out.write('public static final class %s {\n%s\n}\n' % (kind, '\n'.join(fields)))
        out.write('}\n')

config = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as out:
    out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
              % (os.path.join(target, 'resources.ap_'), manifest, package))
