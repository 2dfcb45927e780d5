#!/usr/bin/env python3
"""Pins the app's resource ids to those of the committed R.java.

usage: public_xml.py R_JAVA AAPT_DUMP OUT_VALUES_DIR APP_VALUES_DIR
Writes OUT_VALUES_DIR/zz_gen_ids.xml (every R.id, so that aapt knows them before it reads layouts)
and OUT_VALUES_DIR/zz_gen_public.xml (<public> for every committed field whose resource exists in the
first-pass table). aapt v1 insists that attr is type 0x01, so attr and the type that R.java has at 0x01
(anim) are not pinned; styleable holds no resources.
"""
import os
import re
import sys

r_java, dump, out_dir, app_values = sys.argv[1:5]

committed = {}
cls = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static (?:final )?class (\w+)', line)
    if m:
        cls = m.group(1)
        continue
    m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
    if m and cls and cls != 'styleable':
        committed.setdefault(cls, {})[m.group(1)] = int(m.group(2), 0)

existing = {}
for m in re.finditer(r'resource 0x[0-9a-f]+ [\w.]+:(\w+)/([\w.]+)', open(dump, encoding='utf-8').read()):
    existing.setdefault(m.group(1), {})[m.group(2).replace('.', '_')] = m.group(2)

first_type = {t for t, fields in committed.items() if any((v >> 16) & 0xff == 1 for v in fields.values())}
skip = {'attr'} | first_type

declared_ids = set()
ID_ITEM = re.compile(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"')
for root, _, files in os.walk(app_values):
    for f in files:
        if f.endswith('.xml') and not f.startswith('zz_gen_'):
            text = open(os.path.join(root, f), encoding='utf-8').read()
            declared_ids |= {a or b for a, b in ID_ITEM.findall(text)}

os.makedirs(out_dir, exist_ok=True)
with open(os.path.join(out_dir, 'zz_gen_ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(committed.get('id', {})):
        if name not in declared_ids:
            f.write('    <item type="id" name="%s"/>\n' % name)
    f.write('</resources>\n')

missing = []
with open(os.path.join(out_dir, 'zz_gen_public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t in sorted(committed):
        if t in skip:
            continue
        for name, value in sorted(committed[t].items(), key=lambda kv: kv[1]):
            real = existing.get(t, {}).get(name)
            if real is None and t != 'id':
                missing.append('%s/%s' % (t, name))
                continue
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, real or name, value))
    f.write('</resources>\n')
with open(os.path.join(os.path.dirname(dump), 'absent.txt'), 'w') as f:
    f.write(''.join(m + '\n' for m in missing))
print('public_xml: not pinned (types %s); %d committed resources absent from res (absent.txt)' % (sorted(skip), len(missing)))
