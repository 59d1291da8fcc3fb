#!/usr/bin/env python3
"""Sift: python3 build/sift.py [--pull PREFIX ...]
Run from the worktree root. First moves every src/pending/java file under each PREFIX (package path such as
app/db or ru/renlero/flex/base; 'ALL' for everything) to src/main/java, then compiles (mvn -o compile) and
moves each file with an error back to src/pending/java, repeating until the build is green.
Memory: MAVEN_OPTS=-Xmx3g is set unless given. Logs: /tmp/sift-<worktree>-<n>.log"""
import subprocess, re, os, sys, shutil, collections, glob
ROOT = os.getcwd()
MAIN = 'src/main/java/'; PEND = 'src/pending/java/'
tag = os.path.basename(ROOT)
def move(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.move(src, dst)
args = sys.argv[1:]
if args and args[0] == '--pull':
    for prefix in args[1:]:
        base = PEND if prefix == 'ALL' else PEND + prefix.rstrip('/') + '/'
        cands = [base] if os.path.isdir(base) else []
        for d in cands:
            for dp, _, fs in os.walk(d):
                for f in fs:
                    p = os.path.join(dp, f)
                    move(p, MAIN + p[len(PEND):])
        # a single file prefix
        for ext in ('.kt', '.java'):
            if os.path.isfile(PEND + prefix + ext):
                move(PEND + prefix + ext, MAIN + prefix + ext)
env = dict(os.environ)
env.setdefault('MAVEN_OPTS', '-Xmx3g')
it = 0
while True:
    it += 1
    r = subprocess.run(['mvn', '-o', '-B', 'compile'], capture_output=True, text=True, env=env)
    out = r.stdout
    log = f'/tmp/sift-{tag}-{it}.log'
    open(log, 'w').write(out)
    if r.returncode == 0:
        print('GREEN after', it, 'rounds'); break
    bad = collections.defaultdict(list)
    esc = re.escape(ROOT + '/' + MAIN)
    for m in re.finditer(r'^\[ERROR\] file://(' + esc + r'[^:]+\.kt):\d+:\d+ (.*)$', out, re.M):
        bad[m.group(1)].append(m.group(2))
    if not bad:
        for m in re.finditer(r'^\[ERROR\] (' + esc + r'[^:]+\.java):\[\d+,\d+\] (.*)$', out, re.M):
            bad[m.group(1)].append(m.group(2))
    if not bad:
        print('build failed with no error in src/main/java files; see', log); sys.exit(1)
    moved = 0
    for f, errs in bad.items():
        if all(e.startswith(('Redeclaration', 'Conflicting declarations')) for e in errs):
            if not re.search(r'(\.2|2)\.kt$', os.path.basename(f)):
                continue
        rel = os.path.relpath(f, ROOT)
        if os.path.exists(rel):
            move(rel, PEND + rel[len(MAIN):]); moved += 1
            # its classes from an earlier build would still let its users compile
            stem = 'target/classes/' + os.path.splitext(rel[len(MAIN):])[0]
            if rel[len(MAIN):].startswith(('androidx/', 'com/google/')):
                continue  # a copy of a library class: the library's own classes stay
            for c in glob.glob(stem + '.class') + glob.glob(stem + '$*.class') + glob.glob(stem + 'Kt.class') + glob.glob(stem + 'Kt$*.class'):
                os.remove(c)
    print('round', it, 'files with errors', len(bad), 'moved back to pending', moved, flush=True)
    if moved == 0:
        print('stuck; see', log); sys.exit(1)
