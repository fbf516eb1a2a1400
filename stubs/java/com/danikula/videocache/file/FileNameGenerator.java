// Stand-in for danikula AndroidVideoCache (not served here): names the cache file of a url.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    /** The cache file name, without directory, to keep the content of url under. */
    String generate(String url);
}
