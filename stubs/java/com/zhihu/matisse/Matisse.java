// Stand-in for the unserved Matisse picker library (com.zhihu.matisse): only the members this app
// calls. There is no gallery or camera here (that is the device's part): a pick or capture hands back
// the file named by the system property andu.pick.file (several paths may be separated by
// File.pathSeparator), or is cancelled when it is unset.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /** The system property naming the file(s) a pick hands back. */
    public static final String PICK_PROPERTY = "andu.pick.file";

    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Fragment getFragment() {
        return fragment;
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> r = data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return r == null ? new ArrayList<Uri>() : r;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> r = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return r == null ? new ArrayList<String>() : r;
    }

    /** The picked paths from andu.pick.file (up to max), or an empty list. */
    static ArrayList<String> pickedPaths(int max) {
        ArrayList<String> paths = new ArrayList<>();
        String value = System.getProperty(PICK_PROPERTY);
        if (value == null || value.isEmpty()) return paths;
        for (String p : value.split(File.pathSeparator)) {
            if (!p.isEmpty() && paths.size() < max) paths.add(p);
        }
        return paths;
    }

    /** Result intent carrying the paths and their file uris, as obtainResult/obtainPathResult read it. */
    static Intent resultIntent(ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String p : paths) uris.add(Uri.fromFile(new File(p)));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        return data;
    }

    static int resultCode(ArrayList<String> paths) {
        return paths.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
    }
}
