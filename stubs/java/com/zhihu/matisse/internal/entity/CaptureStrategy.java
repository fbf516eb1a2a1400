// Stand-in for the unserved Matisse picker library (com.zhihu.matisse): only the members this app
// calls. There is no gallery or camera here (that is the device's part): a pick or capture hands back
// the file named by the system property andu.pick.file (several paths may be separated by
// File.pathSeparator), or is cancelled when it is unset.
package com.zhihu.matisse.internal.entity;

/** Where a captured photo goes: public or app storage, the FileProvider authority and a sub-folder. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
