package com.live.base.utils;

import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;

/**
 * Cache file name generator: for long urls the last 18 characters before the final dot
 * and everything after it are used, as long as they contain no path separator; otherwise
 * the url is hashed and a short extension (at most 4 characters) is appended.
 */
public class CacheFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String extension = extractExtension(url);
        int offset = url.lastIndexOf('.');
        // Keeps the last 18 characters before the final dot plus the suffix. For example,
        // ".../0123456789abcdefghij.mp4" gives "23456789abcdefghij.mp4".
        if (url.length() > 18 && offset > 18) {
            String name = url.substring(offset - 18);
            if (name.indexOf('/') == -1 && name.indexOf('\\') == -1) {
                return name;
            }
        }
        String cacheKey = com.danikula.videocache.ProxyCacheUtils.computeMD5(url);
        // Adds an extension only when extractExtension found a non-empty one.
        return !TextUtils.isEmpty(extension) ? cacheKey + "." + extension : cacheKey;
    }

    private String extractExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int lastSlashIndex = url.lastIndexOf('/');
        // dotIndex + 6 > length limits the extension to at most 4 characters. "mp4" and "m3u8"
        // pass, "mpeg4" does not. The dot must also come after the last slash.
        if (dotIndex != -1 && dotIndex > lastSlashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1);
        }
        return extension;
    }
}
