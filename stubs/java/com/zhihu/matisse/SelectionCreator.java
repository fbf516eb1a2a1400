// Stand-in for the unserved Matisse picker library (com.zhihu.matisse): only the members this app
// calls. There is no gallery or camera here (that is the device's part): a pick or capture hands back
// the file named by the system property andu.pick.file (several paths may be separated by
// File.pathSeparator), or is cancelled when it is unset.
package com.zhihu.matisse;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Set;

/** Options of one pick; forResult delivers the result to the fragment's onActivityResult. */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean capture;
    private boolean countable;
    private boolean showSingleMediaType;
    private boolean autoHideToolbar;
    private int themeId;
    private int maxSelectable = 1;
    private CaptureStrategy captureStrategy;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator capture(boolean enable) { capture = enable; return this; }
    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }
    public SelectionCreator showSingleMediaType(boolean v) { showSingleMediaType = v; return this; }
    public SelectionCreator autoHideToolbarOnSingleTap(boolean v) { autoHideToolbar = v; return this; }
    public SelectionCreator theme(int themeId) { this.themeId = themeId; return this; }
    public SelectionCreator maxSelectable(int max) { maxSelectable = Math.max(1, max); return this; }
    public SelectionCreator captureStrategy(CaptureStrategy s) { captureStrategy = s; return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { imageEngine = engine; return this; }

    public void forResult(final int requestCode) {
        final Fragment fragment = matisse.getFragment();
        final ArrayList<String> paths = Matisse.pickedPaths(maxSelectable);
        new Handler(Looper.getMainLooper()).post(() ->
                fragment.onActivityResult(requestCode, Matisse.resultCode(paths), Matisse.resultIntent(paths)));
    }
}
