#!/usr/bin/env python3
"""Works out the pom's left-out list: the files of src/main/java that do not compile yet.

Run after `mvn -B generate-sources` (it needs target/classes with the AAR classes and the R sources):
    python3 build/left-out.py            # prints the list
    python3 build/left-out.py --write    # writes it into pom.xml between the left-out markers
javac compiles src/main/java + stubs/java + R with no source path, drops every file that has an error,
and repeats until the rest compiles. Kotlin files are checked by the Maven build itself: the ones in
KOTLIN_OUT stay out until kotlinc accepts them.
"""
import os, re, subprocess, sys, tempfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
KOTLIN_OUT = [l.strip() for l in open(os.path.join(ROOT, 'build/kotlin-left-out.txt')) if l.strip()] \
    if os.path.exists(os.path.join(ROOT, 'build/kotlin-left-out.txt')) else []


def classpath():
    out = os.path.join(ROOT, 'target/classpath.txt')
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=compile'], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    return os.path.join(ROOT, 'target/classes') + ':' + open(out).read().strip()


def main():
    cp = classpath()
    files = sorted(glob.glob(SRC + '/**/*.java', recursive=True))
    fixed = sorted(glob.glob(ROOT + '/stubs/java/**/*.java', recursive=True)) + \
        sorted(glob.glob(ROOT + '/target/generated-sources/r/**/*.java', recursive=True))
    out = set()
    while True:
        todo = [f for f in files if f not in out]
        with tempfile.TemporaryDirectory() as d:
            args = os.path.join(d, 'args')
            with open(args, 'w') as a:
                a.write('\n'.join('"%s"' % f for f in todo + fixed))
            r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                                '-d', d + '/o', '-cp', cp, '-sourcepath', '', '@' + args],
                               capture_output=True, text=True)
        bad = set(m for m in re.findall(r'^(/\S+?\.java):\d+: error', r.stderr, re.M))
        stub_bad = [b for b in bad if b not in todo]
        if stub_bad:
            sys.exit('these must compile first:\n' + '\n'.join(sorted(stub_bad)) + '\n' + r.stderr[-3000:])
        print('round: %d files, %d with errors' % (len(todo), len(bad)), file=sys.stderr)
        if not bad:
            break
        out |= bad
    rel = sorted(os.path.relpath(f, SRC) for f in out) + KOTLIN_OUT
    if '--write' in sys.argv:
        pom = open(os.path.join(ROOT, 'pom.xml')).read()
        body = ''.join('                    <exclude name="%s"/>\n' % f for f in rel)
        pom = re.sub(r'(<!-- left-out:begin -->\n)(.*?)(\s*<!-- left-out:end -->)',
                     lambda m: m.group(1) + body.rstrip('\n') + m.group(3), pom, flags=re.S)
        open(os.path.join(ROOT, 'pom.xml'), 'w').write(pom)
    print('\n'.join(rel))
    print('%d of %d files left out' % (len(rel), len(files) + len(glob.glob(SRC + '/**/*.kt', recursive=True))),
          file=sys.stderr)


main()
