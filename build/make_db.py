#!/usr/bin/env python3
"""Builds the asset database from its SQL text: every *.sql file of SQL_DIR, in name order.

usage: make_db.py SQL_DIR OUT_DB
"""
import os
import sqlite3
import sys

sql_dir, out = sys.argv[1:3]
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
for name in sorted(os.listdir(sql_dir)):
    if name.endswith('.sql'):
        db.executescript(open(os.path.join(sql_dir, name), encoding='utf-8').read())
db.commit()
db.close()
