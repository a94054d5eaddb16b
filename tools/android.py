#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (see README "Build").

  android.py unpack AARS_DIR OUT_DIR CLASSES_DIR
      unzip each aar into OUT_DIR/<name>, merge its classes.jar and libs/*.jar into CLASSES_DIR, and rewrite its res/
      so that Debian's aapt 1 (framework API 29) accepts it; OUT_DIR/packages.txt lists the packages that have res.
  android.py aapt MANIFEST RES ASSETS LIBS_DIR R_DIR APK
      run aapt over the app's res and every library res, write R.java and the resources apk.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def merge_jar(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/MANIFEST') or n.endswith('module-info.class'):
                continue
            z.extract(n, classes)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr\b)', m.group(0)):
            name = re.match(r'<attr\s+name="([^"]+)"\s*/>', line)
            if name and name.group(1) in seen:
                line = line[name.end():]
            elif name:
                seen.add(name.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def fix_res(res):
    for d in os.listdir(res):
        api = re.search(r'-v(\d+)(?:-|$)', d)
        if api and int(api.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for f in glob.glob(res + '/values*/*.xml'):
        for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in glob.glob(res + '/*/*.xml'):
        text = open(f, encoding='utf-8').read()
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if '/values' in f:
            text = fix_values(text)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s(?:android|app):lStar="[^"]*"', '', text)
        open(f, 'w', encoding='utf-8').write(text)


def unpack(aars, out, classes):
    os.makedirs(classes, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(aars + '/*.aar')):
        dest = os.path.join(out, os.path.basename(aar)[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [dest + '/classes.jar'] + glob.glob(dest + '/libs/*.jar'):
            if os.path.exists(jar):
                merge_jar(jar, classes)
        res = dest + '/res'
        if os.path.isdir(res) and glob.glob(res + '/*/*'):
            fix_res(res)
            package = re.search(r'package="([^"]+)"', open(dest + '/AndroidManifest.xml').read()).group(1)
            packages.append(package + ' ' + res)
    open(os.path.join(out, 'packages.txt'), 'w').write('\n'.join(packages) + '\n')


def patch_lstar(r_java):
    """aapt knows no android:lStar (API 31); put it back into ColorStateListItem, which core reads by index."""
    text = open(r_java).read()
    m = re.search(r'public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return
    ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
    ids.append('0x0101055e')
    ids.sort(key=lambda x: int(x, 16))
    index = ids.index('0x0101055e')
    text = text[:m.start(1)] + ', '.join(ids) + '\n        ' + text[m.end(1):]

    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= index else n) + ';'
    text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', shift, text)
    text = text.replace('public static final int ColorStateListItem_alpha',
                        'public static final int ColorStateListItem_android_lStar = %d;\n        '
                        'public static final int ColorStateListItem_alpha' % index, 1)
    open(r_java, 'w').write(text)


def aapt(manifest, res, assets, libs, r_dir, apk):
    libs_res = [line.split(' ', 1) for line in open(os.path.join(libs, 'packages.txt')).read().split('\n') if line]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(p for p, _ in libs_res),
           '-M', manifest, '-S', res] + [a for _, r in libs_res for a in ('-S', r)]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    os.makedirs(r_dir, exist_ok=True)
    subprocess.run(cmd + ['-I', FRAMEWORK, '-J', r_dir, '-F', apk], check=True)
    for r_java in glob.glob(r_dir + '/**/R.java', recursive=True):
        patch_lstar(r_java)


if __name__ == '__main__':
    {'unpack': unpack, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
