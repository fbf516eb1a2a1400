#!/usr/bin/env python3
"""Unpacks a jar into a folder, renaming in each class's constant pool the support library's
classes that it uses to AndroidX's, as Android's jetifier does for the libraries of an AndroidX app:
arouter-compiler then routes androidx.fragment.app.Fragment pages, and arouter-api makes them;
SmartRefreshLayout scrolls AndroidX's views.
Usage: jetify.py JAR OUTDIR"""
import os, struct, sys, zipfile

JETIFIER = {"android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
            "android/support/annotation/": "androidx/annotation/",
            "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
            "android/support/v4/view/NestedScrolling": "androidx/core/view/NestedScrolling",
            "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
            "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
            "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/animation/": "androidx/interpolator/view/animation/",
            "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
            "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
            "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout"}
NAMES = {}
for old, new in JETIFIER.items():
    NAMES[old.encode()] = new.encode()
    NAMES[old.replace("/", ".").encode()] = new.replace("/", ".").encode()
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
