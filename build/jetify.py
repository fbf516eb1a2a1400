#!/usr/bin/env python3
"""Unpacks a jar into a folder, renaming in each class's constant pool the support library's
Fragment to AndroidX's, as Android's jetifier does for the libraries of an AndroidX app:
arouter-compiler then routes androidx.fragment.app.Fragment pages, and arouter-api makes them.
Usage: jetify.py JAR OUTDIR"""
import os, struct, sys, zipfile

NAMES = {b"android.support.v4.app.Fragment": b"androidx.fragment.app.Fragment",
         b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES.items():
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as jar:
    for entry in jar.infolist():
        if entry.is_dir():
            continue
        data = jar.read(entry)
        if entry.filename.endswith(".class"):
            data = rewrite(data)
        path = os.path.join(sys.argv[2], entry.filename)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)
