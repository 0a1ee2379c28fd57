#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml):

1. unpacks the classes of every AAR dependency into target/classes (test-only AARs into target/test-classes);
2. copies each AAR's res/ and rewrites the AAPT2-only syntax that Debian's aapt (aapt1) rejects;
3. builds a small `android` package with the framework resources newer than framework-res.apk (API 29)
   that the libraries name, with the ids of android-all's android.R;
4. gives every id pinned in src/main/res/values/public.xml that no resource defines a placeholder
   definition, and pins each other resource type to a free type slot (aapt1 keeps slot 0x01 for attr);
5. runs aapt: R.java for com.weldaren.cpfate, com.netease.nim.uikit and the libraries, and the
   resource apk target/android/resources.ap_ that Robolectric reads.

Usage: android_resources.py BASEDIR TARGET ANDROID_ALL_JAR
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
BASE, TARGET, ANDROID_ALL = sys.argv[1:4]
WORK = os.path.join(TARGET, 'android')
SUPPORT = os.path.join(TARGET, 'aars/support')
APP_RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
EXTRA_R_PACKAGES = ['com.netease.nim.uikit']
FREE_TYPE_SLOTS = [0x05, 0x0a, 0x0b, 0x0d, 0x10, 0x11, 0x14] + list(range(0x16, 0x30))
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction',
              'declare-styleable': 'styleable', 'public': None, 'eat-comment': None, 'skip': None}


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'ResourceType W|^\s*$')
    err = '\n'.join(l for l in (p.stdout + p.stderr).splitlines() if not noise.search(l))
    if p.returncode != 0:
        sys.exit('%s failed:\n%s' % (cmd[0], err))
    return p.stdout


def unpack_aars():
    # Old support-library AARs (target/aars/support) give their classes only: AndroidX holds the same resources.
    main = sorted(glob.glob(os.path.join(TARGET, 'aars/main/*.aar')) + glob.glob(os.path.join(SUPPORT, '*.aar')))
    names = {os.path.basename(a) for a in main}
    test = [a for a in sorted(glob.glob(os.path.join(TARGET, 'aars/all/*.aar'))) if os.path.basename(a) not in names]
    libs = []
    for aar, out in [(a, 'classes') for a in main] + [(a, 'test-classes') for a in test]:
        dest = os.path.join(TARGET, out)
        name = os.path.basename(aar)[:-4]
        stamp = os.path.join(WORK, 'stamps', name)
        with zipfile.ZipFile(aar) as z:
            if not os.path.exists(stamp):
                jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
                for j in jars:
                    path = z.extract(j, os.path.join(WORK, 'jars', name))
                    with zipfile.ZipFile(path) as jz:
                        jz.extractall(dest, [n for n in jz.namelist() if n != 'META-INF/MANIFEST.MF'])
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
            if out == 'classes' and not aar.startswith(SUPPORT) and any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
                libs.append((name, pkg, z))
                res = os.path.join(WORK, 'aar-res', name)
                shutil.rmtree(res, ignore_errors=True)
                z.extractall(os.path.join(WORK, 'aar-raw', name), [n for n in z.namelist() if n.startswith('res/')])
                shutil.move(os.path.join(WORK, 'aar-raw', name, 'res'), res)
                rewrite_res(res)
    return [(n, p) for n, p, _ in libs]


def rewrite_res(res):
    macros = {}
    files = sorted(glob.glob(os.path.join(res, '*/*.xml')))
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = re.sub(r'<attr (format="[^"]+" )?(name="android:[^"]+")( format="[^"]+")?', r'<attr \2', t)
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            t = t.replace('"@id/', '"@+id/')
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def res_type(folder):
    return folder.split('-')[0]


def defined(res_dirs):
    """(type, name) of every resource the given res folders define; ids only where values declare them."""
    out = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = res_type(folder)
            for f in glob.glob(os.path.join(res, folder, '*')):
                if kind != 'values':
                    out.add((kind, os.path.basename(f).split('.')[0]))
                    continue
                s = open(f, encoding='utf-8').read()
                for m in re.finditer(r'<([\w-]+)\s+([^>]*?)name="([^"]+)"([^>]*)>', s):
                    tag, attrs, name = m.group(1), m.group(2) + m.group(4), m.group(3)
                    if tag == 'item':
                        t = re.search(r'type="(\w+)"', attrs)
                        if t:
                            out.add((t.group(1), name))
                        continue
                    kind2 = VALUE_TAGS.get(tag)
                    if kind2:
                        out.add((kind2, name.replace('.', '_') if kind2 == 'style' else name))
    return out


def framework_stub(res_dirs):
    have = set()
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/([\w.]+):', run(['aapt', 'dump', 'resources', FRAMEWORK])):
        have.add((m.group(1), m.group(2)))
    wanted = set()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, '*/*.xml')):
            s = open(f, encoding='utf-8').read()
            wanted.update(re.findall(r'@android:(\w+)/([\w.]+)', s))
            wanted.update(('attr', n) for n in re.findall(r'\?android:(?:attr/)?([\w.]+)', s))
            wanted.update(('attr', n) for n in re.findall(r'\bandroid:(\w+)=', s))
            wanted.update(('attr', n) for n in re.findall(r'<(?:item|attr) name="android:(\w+)"', s))
    missing = sorted(w for w in wanted - have if w[0] not in ('id',))
    ids = {}
    for kind in sorted({k for k, _ in missing}):
        out = run(['javap', '-constants', '-classpath', ANDROID_ALL, 'android.R$' + kind])
        for m in re.finditer(r'int (\w+) = (-?\d+);', out):
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    stub = os.path.join(WORK, 'android-stub')
    shutil.rmtree(stub, ignore_errors=True)
    os.makedirs(os.path.join(stub, 'res/values'))
    open(os.path.join(stub, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    body = []
    for kind, name in missing:
        if (kind, name.replace('.', '_')) not in ids:
            continue
        body.append({'attr': '<attr name="%s" format="reference|string|color|dimension|boolean|integer|float" />',
                     'color': '<color name="%s">#ff000000</color>',
                     'dimen': '<dimen name="%s">0dp</dimen>',
                     'style': '<style name="%s" />',
                     'string': '<string name="%s" />',
                     'drawable': '<drawable name="%s">#00000000</drawable>',
                     'integer': '<integer name="%s">0</integer>',
                     'bool': '<bool name="%s">false</bool>'}[kind] % name)
        body.append('<public type="%s" name="%s" id="0x%08x" />' % (kind, name, ids[(kind, name.replace('.', '_'))]))
    open(os.path.join(stub, 'res/values/values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(body))
    apk = os.path.join(WORK, 'android-stub.apk')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(stub, 'AndroidManifest.xml'),
         '-S', os.path.join(stub, 'res'), '-I', FRAMEWORK, '-F', apk])
    return apk


PLACEHOLDER = {'string': '<string name="%s" />', 'color': '<color name="%s">#00000000</color>',
               'dimen': '<dimen name="%s">0dp</dimen>', 'id': '<item type="id" name="%s" />',
               'style': '<style name="%s" />', 'array': '<array name="%s" />', 'attr': '<attr name="%s" format="reference" />',
               'drawable': '<drawable name="%s">#00000000</drawable>',
               'mipmap': '<item type="mipmap" name="%s">#00000000</item>',
               'layout': '<item type="layout" name="%s">@layout/pinned_placeholder</item>',
               'anim': '<item type="anim" name="%s">@anim/pinned_placeholder</item>',
               'xml': '<item type="xml" name="%s">@xml/pinned_placeholder</item>',
               'navigation': '<item type="navigation" name="%s">@xml/pinned_placeholder</item>'}


def pins(res_dirs):
    pinned = re.findall(r'<public type="(\w+)" name="([\w.]+)" id="0x7f(\w\w)', open(os.path.join(APP_RES, 'values/public.xml')).read())
    have = defined(res_dirs)
    out = os.path.join(WORK, 'pins')
    shutil.rmtree(out, ignore_errors=True)
    for d in ('values', 'layout', 'anim', 'xml'):
        os.makedirs(os.path.join(out, d))
    open(os.path.join(out, 'layout/pinned_placeholder.xml'), 'w').write(
        '<View xmlns:android="http://schemas.android.com/apk/res/android" '
        'android:layout_width="match_parent" android:layout_height="match_parent" />\n')
    open(os.path.join(out, 'anim/pinned_placeholder.xml'), 'w').write(
        '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:fromAlpha="1" android:toAlpha="1" />\n')
    open(os.path.join(out, 'xml/pinned_placeholder.xml'), 'w').write('<placeholder />\n')
    body = [PLACEHOLDER[t] % n for t, n, _ in pinned if (t, n) not in have]
    used = {int(slot, 16) for _, _, slot in pinned} | {0x01}
    pinned_types = {t for t, _, _ in pinned} | {'attr', 'styleable'}
    first = {}
    for t, n in sorted(have | {('layout', 'pinned_placeholder'), ('xml', 'pinned_placeholder')}):
        first.setdefault(t, n)
    slots = iter(s for s in FREE_TYPE_SLOTS if s not in used)
    for t in sorted(set(first) - pinned_types):
        body.append('<public type="%s" name="%s" id="0x7f%02x0000" />' % (t, first[t], next(slots)))
    open(os.path.join(out, 'values/pins.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(body))
    return out


def hand_written_r():
    pkgs = set()
    for root in (os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')):
        for f in glob.glob(os.path.join(root, '**/R.java'), recursive=True):
            m = re.search(r'^package ([\w.]+);', open(f, encoding='utf-8').read(), re.M)
            pkgs.add(m.group(1))
    return pkgs


def main():
    os.makedirs(WORK, exist_ok=True)
    libs = unpack_aars()
    lib_res = [os.path.join(WORK, 'aar-res', n) for n, _ in libs]
    stub = framework_stub([APP_RES] + lib_res)
    pin_res = pins([APP_RES] + lib_res)
    manual = hand_written_r()
    extra = sorted({p for _, p in libs} | set(EXTRA_R_PACKAGES)) 
    extra = [p for p in extra if p not in manual]
    gen = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES, '-S', pin_res]
    for r in lib_res:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-I', stub, '--extra-packages', ':'.join(extra), '-J', gen,
            '--output-text-symbols', WORK, '-F', os.path.join(WORK, 'resources.ap_')]
    run(cmd)
    for f in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
        src = open(f, encoding='utf-8').read()
        open(f, 'w', encoding='utf-8').write(re.sub(r'\s*/\*\*.*?\*/', '', src, flags=re.S))


main()
