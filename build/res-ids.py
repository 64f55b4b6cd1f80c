#!/usr/bin/env python3
# Writes src/main/res/values/ids.xml: every R.id name the code uses (not android.R.id).
# Run from the project's root.
import os, re
names = set()
for root, _, files in os.walk('src/main/java'):
    for f in files:
        if f.endswith('.java'):
            s = open(os.path.join(root, f), encoding='utf-8').read()
            names.update(re.findall(r'(?<![\w.])(?:[\w.]*\.)?R\.id\.(\w+)', re.sub(r'\bandroid\.R\.id\.\w+', '', s)))
with open('src/main/res/values/ids.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines('    <item type="id" name="%s" />\n' % n for n in sorted(names))
    out.write('</resources>\n')
print(len(names), 'ids')
