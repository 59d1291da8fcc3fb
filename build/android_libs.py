#!/usr/bin/env python3
"""Build step for the Android parts that plain Maven can't handle (run by the pom in generate-sources).

1. Unpacks the classes of every AAR that Maven copied to target/aars into target/classes.
2. Compiles each AAR's res/ with Debian's aapt2 (values-v30 and newer dropped, material's <macro>s put in place),
   links them with src/main/res and src/main/AndroidManifest.xml into target/app-res.apk, and writes
   the app's R as source (target/generated-sources/r) and each library's R, with the linked ids, as classes.
3. Writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the resources.
Each step is skipped when its inputs have not changed.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AARS = os.path.join(T, 'aars')
CLASSES = os.path.join(T, 'classes')
WORK = os.path.join(T, 'android')
GEN_R = os.path.join(T, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
APK = os.path.join(T, 'app-res.apk')
NEWER = re.compile(r'-v(3\d|[4-9]\d)$')
OLD_SUPPORT = ('android.support.', 'android.arch.')  # pre-androidx copies that rxbinding2 brings: classes only
ANDROID_EXTRAS = {'attr': {'lStar': 0x0101064f}}
EXTRA_R = ['ui.controls', 'res']  # packages whose files import an R of their own: the app's names under that package


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def stamp_ok(name, key):
    p = os.path.join(WORK, name + '.stamp')
    return os.path.exists(p) and open(p).read() == key


def stamp(name, key):
    open(os.path.join(WORK, name + '.stamp'), 'w').write(key)


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        h.update(p.encode())
        h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


def aars():
    return sorted(glob.glob(os.path.join(AARS, '*.aar')))


def unpack_classes():
    key = digest(aars())
    if stamp_ok('classes', key) and os.path.isdir(CLASSES):
        return
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aars():
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as j:
                        for e in j.namelist():
                            if e.endswith('.class') and not e.endswith('module-info.class') or \
                                    e.startswith('META-INF/') and e.endswith('.kotlin_module'):
                                out = os.path.join(CLASSES, e)
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                with open(out, 'wb') as f:
                                    f.write(j.read(e))
    stamp('classes', key)


def macro_values(files):
    macros = {}
    for path in files:
        if path.endswith('.xml'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def library_res():
    """Extracts and compiles each AAR's res/; returns [(package, flat zip, R.txt names)]."""
    libs = []
    for aar in aars():
        base = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
            m = re.search(r'package="([^"]+)"', manifest)
            rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            if not m or not rtxt.strip() or m.group(1).startswith(OLD_SUPPORT):
                continue
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            flat = os.path.join(WORK, 'flat', base + '.zip')
            if res and not os.path.exists(flat):
                d = os.path.join(WORK, 'res', base)
                shutil.rmtree(d, ignore_errors=True)
                for n in res:
                    folder = n.split('/')[1]
                    if NEWER.search(folder):
                        continue
                    out = os.path.join(d, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(n))
                files = glob.glob(os.path.join(d, 'res', '**', '*.xml'), recursive=True)
                macros = macro_values(files)
                if macros:
                    for path in files:
                        text = open(path, encoding='utf-8').read()
                        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda x: macros[x.group(1)], new)
                        if new != text:
                            open(path, 'w', encoding='utf-8').write(new)
                os.makedirs(os.path.dirname(flat), exist_ok=True)
                run('aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', flat)
            libs.append((m.group(1), flat if res else None, rtxt))
    return libs


def android_extras():
    """A tiny package named android holding the framework attributes newer than framework-res (API 29)."""
    apk = os.path.join(WORK, 'android-extras.apk')
    if os.path.exists(apk):
        return apk
    d = os.path.join(WORK, 'android-extras')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    body = ''.join(f'  <attr name="{n}" format="reference|float"/>\n  <public type="{t}" name="{n}" id="0x{i:08x}"/>\n'
                   for t, names in ANDROID_EXTRAS.items() for n, i in names.items())
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write(f'<resources>\n{body}</resources>\n')
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', os.path.join(d, 'res.zip'))
    run('aapt2', 'link', '-o', apk, '--manifest', os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'res.zip'))
    return apk


def parse_rtxt(text):
    values = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_library_r(libs, linked):
    """Each library's R holds the names of its R.txt with the ids of the linked apk, compiled into target/classes."""
    src = os.path.join(WORK, 'lib-r')
    shutil.rmtree(src, ignore_errors=True)
    files = []
    done = set()
    for package, _, rtxt in libs:
        if package in done:
            continue
        done.add(package)
        types = {}
        for (rtype, name) in parse_rtxt(rtxt):
            if (rtype, name) in linked:
                kind, value = linked[(rtype, name)]
                decl = f'public static {kind} {name} = {value};' if kind == 'int' else \
                    f'public static int[] {name} = {value};'
                types.setdefault(rtype, []).append(decl)
        body = ''.join(f'  public static final class {t} {{\n' + ''.join(f'    {d}\n' for d in decls) + '  }\n'
                       for t, decls in sorted(types.items()))
        path = os.path.join(src, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')
        files.append(path)
    listing = os.path.join(WORK, 'lib-r.txt')
    open(listing, 'w').write('\n'.join(files))
    run('javac', '-nowarn', '-d', CLASSES, '@' + listing)


def resources():
    os.makedirs(WORK, exist_ok=True)
    libs = library_res()
    app_files = glob.glob(os.path.join(APP_RES, '**', '*'), recursive=True) + [MANIFEST]
    app_files += glob.glob(os.path.join(APP_ASSETS, '**', '*'), recursive=True)
    key = digest([f for f in app_files if os.path.isfile(f)] + aars() + [os.path.abspath(__file__)])
    if stamp_ok('resources', key) and os.path.exists(APK):
        return
    extras = android_extras()
    app_flat = os.path.join(WORK, 'app-res.zip')
    if os.path.isdir(APP_RES):
        run('aapt2', 'compile', '--dir', APP_RES, '-o', app_flat)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    rtxt = os.path.join(WORK, 'R.txt')
    cmd = ['aapt2', 'link', '-o', APK, '-I', FRAMEWORK, '-I', extras, '--manifest', MANIFEST,
           '--auto-add-overlay', '--java', GEN_R, '--min-sdk-version', '24', '--output-text-symbols', rtxt,
           '--no-version-vectors', '--extra-packages', ':'.join(EXTRA_R)]
    for _, flat, _ in libs:
        if flat:
            cmd += ['-R', flat]
    if os.path.isdir(APP_RES):
        cmd.append(app_flat)
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    run(*cmd)
    write_library_r(libs, parse_rtxt(open(rtxt).read()))
    stamp('resources', key)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_merged_manifest=src/main/AndroidManifest.xml\n'
        'android_resource_apk=target/app-res.apk\n'
        'android_custom_package=ru.renlero.flex\n')


if __name__ == '__main__':
    os.makedirs(WORK, exist_ok=True)
    unpack_classes()
    resources()
    test_config()
