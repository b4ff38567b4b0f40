#!/usr/bin/env python3
"""Computes the flat, pinned library list of pom.xml the way Gradle would (BUILD.md pitfall 1).

Reads tools/libs.txt (one group:artifact:version a line: the libraries the app asks for; a line
-group:artifact leaves that artifact out wherever it is asked for), walks the
compile/runtime dependencies of their POMs (highest version wins; a POM's <dependencyManagement> entries,
Gradle's constraints, raise versions of artifacts already in the graph), then writes the list, dependents
first, between the LIBS markers of pom.xml, each entry with its <type> and <exclusions>*:*</exclusions>.
Missing POMs are fetched with Maven (from Maven Central). Run by hand: python3 tools/resolve.py
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
LINES = [l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'tools/libs.txt'))]
SKIP = {l[1:] for l in LINES if l.startswith('-')}  # group:artifact left out of the graph


def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (-1, 0, p) for p in re.split(r'[.\-]', v)]


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    """Downloads the given POMs (and their parents) with one Maven run."""
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>'
                    f'<version>1</version><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-U', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                           capture_output=True, text=True)
    missing = [gav for gav in gavs if not os.path.exists(pom_path(*gav))]
    if missing:
        sys.exit('not on Maven Central: ' + ', '.join(':'.join(x) for x in missing) + '\n' + r.stdout[-3000:])


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            if not os.path.exists(pom_path(g, a, v)):
                fetch([key])
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        root = ET.parse(pom_path(g, a, v)).getroot()
        for el in root.iter():
            el.tag = el.tag.split('}')[-1]
        self.parent = None
        p = root.find('parent')
        if p is not None:
            self.parent = Pom.get(p.findtext('groupId'), p.findtext('artifactId'), p.findtext('version'))
        self.props = dict(self.parent.props) if self.parent else {}
        for e in (root.find('properties') if root.find('properties') is not None else []):
            self.props[e.tag] = (e.text or '').strip()
        self.props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v})
        self.packaging = self.sub(root.findtext('packaging') or 'jar')
        self.managed = {}  # own <dependencyManagement>: Gradle constraints
        for d in root.findall('dependencyManagement/dependencies/dependency'):
            dg, da, dv = (self.sub(d.findtext(t) or '') for t in ('groupId', 'artifactId', 'version'))
            dv = self.ver(dv)
            if d.findtext('scope') == 'import':
                self.managed.update(Pom.get(dg, da, dv).managed)
            elif dv:
                self.managed[f'{dg}:{da}'] = dv
        self.deps = []
        for d in root.findall('dependencies/dependency'):
            if d.findtext('scope') in ('test', 'provided', 'system') or d.findtext('optional') == 'true':
                continue
            dg, da = self.sub(d.findtext('groupId')), self.sub(d.findtext('artifactId'))
            dv = self.ver(self.sub(d.findtext('version') or '')) or self.inherited(f'{dg}:{da}')
            if f'{dg}:{da}' not in SKIP:
                self.deps.append((dg, da, dv))

    def inherited(self, ga):
        p = self
        while p:
            if ga in p.managed:
                return p.managed[ga]
            p = p.parent
        sys.exit(f'no version for {ga}')

    def sub(self, s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s.strip())

    @staticmethod
    def ver(v):  # [1.2.3] or [1.2,2.0) -> lower bound
        m = re.match(r'^[\[(]\s*([^,\])]+)', v)
        return m.group(1).strip() if m else v


def main():
    rootv = {l.rsplit(':', 1)[0]: l.rsplit(':', 1)[1] for l in LINES if l and not l.startswith('-')}
    sel = dict(rootv)
    while True:  # until the selected versions no longer change
        req, cons, edges = {ga: [v] for ga, v in rootv.items()}, {}, {}
        level = list(rootv)
        while level:  # breadth first, fetching each level's missing POMs in one Maven run
            missing = [(*ga.split(':'), sel[ga]) for ga in level if not os.path.exists(pom_path(*ga.split(':'), sel[ga]))]
            if missing:
                fetch(missing)
            nxt = []
            for ga in level:
                pom = Pom.get(*ga.split(':'), sel[ga])
                for k, v in pom.managed.items():
                    cons.setdefault(k, []).append(v)
                edges[ga] = [f'{dg}:{da}' for dg, da, _ in pom.deps]
                for dg, da, dv in pom.deps:
                    req.setdefault(f'{dg}:{da}', []).append(dv)
                    sel.setdefault(f'{dg}:{da}', dv)
                    if f'{dg}:{da}' not in edges and f'{dg}:{da}' not in nxt and f'{dg}:{da}' not in level:
                        nxt.append(f'{dg}:{da}')
            level = nxt
        new = {ga: max(req[ga] + cons.get(ga, []), key=vkey) for ga in edges}
        if new == {ga: sel[ga] for ga in edges}:
            break
        sel = new
    order, done = [], set()

    def visit(ga):  # post order: dependencies before dependents
        if ga not in done:
            done.add(ga)
            for d in edges[ga]:
                visit(d)
            order.append(ga)
    for ga in rootv:
        visit(ga)
    lines = []
    for ga in reversed(order):  # dependents first
        g, a = ga.split(':')
        pom = Pom.get(g, a, sel[ga])
        t = '<type>aar</type>' if pom.packaging == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{sel[ga]}</version>{t}'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    path = os.path.join(ROOT, 'pom.xml')
    text = open(path).read()
    text = re.sub(r'(<!-- LIBS BEGIN.*?-->\n).*?(\s*<!-- LIBS END)', lambda m: m.group(1) + '\n'.join(lines) + m.group(2),
                  text, flags=re.S)
    open(path, 'w').write(text)
    print(f'{len(lines)} libraries written to pom.xml')


main()
