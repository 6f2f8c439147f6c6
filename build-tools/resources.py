#!/usr/bin/env python3
"""Makes R and the resource package with Debian's aapt (v1), the AARs' resources included.

Usage: resources.py TARGET_DIR SRC_DIR FRAMEWORK_APK
Each AAR in TARGET_DIR/aars gives its res/ (rewritten where aapt v1 or the API 29 framework it
links against can't take it: <id> tags, <macro> definitions, fractions given as dimens, formats given to android: attributes,
attributes listed twice in one declare-styleable, android:lStar, ids used before their @+id,
and folders for API 30 and later, whose values name newer framework resources) and
its package, for which an R class with the same ids is generated. Writes R sources to
TARGET_DIR/included-src and the package to TARGET_DIR/resources.ap_.
"""
import os, re, shutil, subprocess, sys, zipfile

target, src, framework = sys.argv[1:4]
work = os.path.join(target, 'aar-res')
shutil.rmtree(work, ignore_errors=True)
res_dirs, packages, macros = [], [], {}
aars = sorted(f for f in os.listdir(os.path.join(target, 'aars')) if f.endswith('.aar'))
for aar in aars:
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        names = z.namelist()
        if 'R.txt' not in names or not z.read('R.txt').strip():
            continue
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        packages.append(package)
        out = os.path.join(work, aar[:-4])
        for n in names:
            if n.startswith('res/') and not n.endswith('/'):
                path = os.path.join(out, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(z.read(n))
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))

def rewrite_values(path):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', new):
        macros[name] = value.strip()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                 r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)

newer = re.compile(r'-v(3\d|[4-9]\d)$')
for d in res_dirs:
    for sub in os.listdir(d):
        if newer.search(sub):
            shutil.rmtree(os.path.join(d, sub))
    for root, _, files in os.walk(d):
        for f in files:
            p = os.path.join(root, f)
            if os.path.basename(root).startswith('values'):
                rewrite_values(p)
            elif f.endswith('.xml'):
                text = open(p, encoding='utf-8').read()
                new = re.sub(r'\s+android:lStar="[^"]*"', '', text).replace('"@id/', '"@+id/')
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)
if macros:
    def expand(v):
        while v.startswith('@macro/'):
            v = macros[v[len('@macro/'):]]
        return v
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    p = os.path.join(root, f)
                    text = open(p, encoding='utf-8').read()
                    if '@macro/' in text:
                        text = re.sub(r'@macro/([\w.]+)', lambda m: expand(m.group(0)), text)
                        open(p, 'w', encoding='utf-8').write(text)

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(src, 'AndroidManifest.xml'), '-S', os.path.join(src, 'res')]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(os.path.join(src, 'assets')):
    cmd += ['-A', os.path.join(src, 'assets')]
cmd += ['-I', framework, '-J', os.path.join(target, 'included-src'),
        '-F', os.path.join(target, 'resources.ap_')]
if packages:
    cmd += ['--extra-packages', ':'.join(packages)]
code = subprocess.run(cmd).returncode
if code:
    sys.exit(code)

# android:lStar (API 31) is not in the API 29 framework that aapt links against, so it was
# dropped from ColorStateListItem above; androidx.core reads it by index: put it back in each R.
LSTAR = 0x01010647  # android.R.attr.lStar

def add_lstar(m):
    body, consts = m.group(0), {}
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(1))]
    for name, index in re.findall(r'int ColorStateListItem_(\w+) = (\d+);', body):
        consts[int(index)] = name
    entries = sorted([(i, consts[n]) for n, i in enumerate(ids)] + [(LSTAR, 'android_lStar')])
    array = ', '.join('0x%08x' % i for i, _ in entries)
    body = re.sub(r'(int\[\] ColorStateListItem = \{)[^}]*', r'\1\n            ' + array + '\n        ', body)
    for index, (_, name) in enumerate(entries):
        if name == 'android_lStar':
            body += '\n        public static final int ColorStateListItem_android_lStar = %d;' % index
        else:
            body = re.sub(r'(int ColorStateListItem_%s = )\d+;' % name, r'\g<1>%d;' % index, body)
    return body

for root, _, files in os.walk(os.path.join(target, 'included-src')):
    if 'R.java' in files:
        p = os.path.join(root, 'R.java')
        text = open(p, encoding='utf-8').read()
        new = re.sub(r'int\[\] ColorStateListItem = \{([^}]*)\};.*?int ColorStateListItem_lStar = \d+;',
                     add_lstar, text, flags=re.S)
        if new != text:
            open(p, 'w', encoding='utf-8').write(new)
