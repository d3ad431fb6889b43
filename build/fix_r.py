#!/usr/bin/env python3
"""aapt 1 knows API 29, so the build drops `android:lStar` (API 31) from androidx.core's ColorStateListItem
styleable; androidx.core's code still reads R.styleable.ColorStateListItem_android_lStar. This puts the attribute
back into every generated R.java: the framework id in the sorted array, its index field, the later indices moved."""
import os, re, sys
STYLEABLE, NAME, ATTR_ID = 'ColorStateListItem', 'android_lStar', 0x01010647
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f != 'R.java': continue
        p = os.path.join(d, f); s = open(p).read()
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % STYLEABLE, s)
        if not m or f'{STYLEABLE}_{NAME} ' in s: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < ATTR_ID)
        ids.insert(pos, ATTR_ID)
        s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + m.group(3) + s[m.end():]
        s = re.sub(r'(public static final int %s_\w+ = )(\d+);' % STYLEABLE,
                   lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= pos)) + ';', s)
        s = s.replace(m.group(1), f'public static final int {STYLEABLE}_{NAME} = {pos};\n        ' + m.group(1), 1)
        open(p, 'w').write(s)
