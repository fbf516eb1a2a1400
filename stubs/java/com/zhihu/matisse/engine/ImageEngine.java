// Stand-in for the unserved Matisse picker library (com.zhihu.matisse): only the members this app
// calls. There is no gallery or camera here (that is the device's part): a pick or capture hands back
// the file named by the system property andu.pick.file (several paths may be separated by
// File.pathSeparator), or is cancelled when it is unset.
package com.zhihu.matisse.engine;

/** Loads thumbnails in the picker grid (no grid in this stand-in). */
public interface ImageEngine {
}
