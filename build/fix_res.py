#!/usr/bin/env python3
"""Rewrites an unpacked AAR's values files into the forms that Debian's aapt (Android 10) reads:
<id name="x"/> becomes <item type="id" name="x"/>, a platform attr (android:...) loses the
format it is given again, and an attr named twice in one declare-styleable is kept once. Files are changed in place under the build directory."""
import glob, re, sys

for path in glob.glob(sys.argv[1] + "/res/values*/*.xml"):
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"<id\s+name=", '<item type="id" name=', text)

    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)

    def dedupe(match):
        seen = set()

        def once(attr):
            if attr.group(1) in seen:
                return ""
            seen.add(attr.group(1))
            return attr.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', once, match.group(0))

    new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
