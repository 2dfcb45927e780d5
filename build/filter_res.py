#!/usr/bin/env python3
"""Copies the libraries' res dirs into a form that Debian's aapt v1 (API 29 framework) accepts.

usage: filter_res.py FW_ATTRS OUT_DIR RES_DIR...
Each RES_DIR (target/aars/NAME/res) is written to OUT_DIR/NAME/res with these mechanical changes:
  a. dirs qualified -vNN with NN > 29 are dropped;
  b. <id name="x"/> becomes <item type="id" name="x"/>;
  c. @macro/NAME is expanded to the macro's value and <macro> elements are dropped;
  d. <attr name="android:X"/> and <item name="android:X"> are dropped where X is not an API-29 attr;
  e. format=".." is stripped from <attr name="android:..">;
  f. in non-values XML, ="@id/ becomes ="@+id/;
  g. <dimen name="x">NN%</dimen> becomes a fraction item.
"""
import os
import re
import shutil
import sys

fw_attrs = set(open(sys.argv[1]).read().split())
out_root = sys.argv[2]
res_dirs = sys.argv[3:]

MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for res in res_dirs:
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for name, value in MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[name] = value.strip()


def expand(text):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def unknown_android(m):
    return m.group(1) not in fw_attrs


for res in res_dirs:
    name = os.path.basename(os.path.dirname(res.rstrip('/')))
    dest = os.path.join(out_root, name, 'res')
    for root, _, files in os.walk(res):
        qualifier = os.path.basename(root)
        v = re.search(r'-v(\d+)(-|$)', qualifier)
        if root != res and v and int(v.group(1)) > 29:
            continue
        rel = os.path.relpath(root, res)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for f in files:
            src = os.path.join(root, f)
            dst = os.path.join(dest, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding='utf-8').read()
            text = MACRO.sub('', text)
            text = expand(text)
            if qualifier.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                              lambda m: '' if unknown_android(m) else m.group(0), text)
                text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">[^<]*</item>',
                              lambda m: '' if unknown_android(m) else m.group(0), text)
                text = re.sub(r'(<attr [^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'(<attr )format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = text.replace('="@id/', '="@+id/')
            open(dst, 'w', encoding='utf-8').write(text)
