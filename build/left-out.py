#!/usr/bin/env python3
"""Works out the pom's left-out list: the files of src/main/java that do not compile yet.

Run after `mvn -B generate-sources` (it needs target/classes with the AAR classes and the R sources):
    python3 build/left-out.py            # prints the list
    python3 build/left-out.py --write    # writes it into pom.xml between the left-out markers
javac compiles src/main/java + stubs/java + R with no source path, drops every file that has an error,
and repeats until the rest compiles. Kotlin files go first through kotlinc (which reads the Java files
that are in), and the Kotlin files it rejects stay out too; the two are repeated until neither changes.
"""
import os, re, subprocess, sys, tempfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KOTLINC = ['kotlin/kotlin-compiler-embeddable/2.2.10/*.jar', 'kotlin/kotlin-stdlib/2.2.10/*.jar',
           'kotlin/kotlin-script-runtime/2.2.10/*.jar', 'kotlin/kotlin-reflect/*/*.jar',
           'kotlin/kotlin-daemon-embeddable/2.2.10/*.jar', 'intellij/deps/trove4j/*/*.jar',
           'kotlinx/kotlinx-coroutines-core-jvm/*/*.jar', 'annotations/13.0/*.jar']


def classpath():
    out = os.path.join(ROOT, 'target/classpath.txt')
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=compile'], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    return os.path.join(ROOT, 'target/classes') + ':' + open(out).read().strip()


def kotlinc(kts, javas, cp, d):
    """Compiles the Kotlin files against the given Java files; returns the Kotlin files with errors."""
    roots = os.path.join(d, 'java')
    for f in javas:
        base = next(b for b in (SRC, ROOT + '/stubs/java', ROOT + '/target/generated-sources/r') if f.startswith(b + '/'))
        link = os.path.join(roots, os.path.relpath(f, base))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(f, link)
    kcp = ':'.join(sorted(j for g in KOTLINC for j in glob.glob(os.path.join(M2, g))))
    r = subprocess.run(['java', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-reflect', '-jvm-target', '17',
                        '-nowarn', '-cp', cp, '-Xjava-source-roots=' + roots, '-d', os.path.join(d, 'k')] + kts,
                       capture_output=True, text=True, cwd=ROOT)
    bad = set(os.path.join(ROOT, f) for f in
              re.findall(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error', r.stderr + r.stdout, re.M))
    if r.returncode and not bad:
        sys.exit('kotlinc failed:\n' + r.stderr[-3000:])
    return bad


def main():
    cp = classpath()
    files = sorted(glob.glob(SRC + '/**/*.java', recursive=True))
    kts = sorted(glob.glob(SRC + '/**/*.kt', recursive=True))
    fixed = sorted(glob.glob(ROOT + '/stubs/java/**/*.java', recursive=True)) + \
        sorted(glob.glob(ROOT + '/target/generated-sources/r/**/*.java', recursive=True))
    out, kt_out, checked = set(), set(), None
    kdir = tempfile.mkdtemp()
    clean = True
    while True:
        if clean and checked != out:
            while [k for k in kts if k not in kt_out]:
                subprocess.run(['rm', '-rf', kdir]); os.makedirs(kdir)
                bad = kotlinc([k for k in kts if k not in kt_out], [f for f in files if f not in out] + fixed, cp, kdir)
                print('kotlinc: %d with errors' % len(bad), file=sys.stderr)
                if not bad:
                    break
                kt_out |= bad
            checked = set(out)
        todo = [f for f in files if f not in out]
        with tempfile.TemporaryDirectory() as d:
            args = os.path.join(d, 'args')
            with open(args, 'w') as a:
                a.write('\n'.join('"%s"' % f for f in todo + fixed))
            r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                                '-d', d + '/o', '-cp', os.path.join(kdir, 'k') + ':' + cp, '-sourcepath', '', '@' + args],
                               capture_output=True, text=True)
        bad = set(m for m in re.findall(r'^(/\S+?\.java):\d+: error', r.stderr, re.M))
        stub_bad = [b for b in bad if b not in todo]
        if stub_bad:
            sys.exit('these must compile first:\n' + '\n'.join(sorted(stub_bad)) + '\n' + r.stderr[-3000:])
        print('round: %d files, %d with errors' % (len(todo), len(bad)), file=sys.stderr)
        clean = not bad
        if clean and checked == out:
            break
        out |= bad
    rel = sorted(os.path.relpath(f, SRC) for f in out | kt_out)
    if '--write' in sys.argv:
        pom = open(os.path.join(ROOT, 'pom.xml')).read()
        body = ''.join('                    <exclude name="%s"/>\n' % f for f in rel)
        pom = re.sub(r'(<!-- left-out:begin -->\n)(.*?)(\s*<!-- left-out:end -->)',
                     lambda m: m.group(1) + body.rstrip('\n') + m.group(3), pom, flags=re.S)
        open(os.path.join(ROOT, 'pom.xml'), 'w').write(pom)
    print('\n'.join(rel))
    print('%d of %d files left out' % (len(rel), len(files) + len(kts)),
          file=sys.stderr)


main()
