// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
package io.rong.imlib;

import android.net.Uri;

public interface IRongCoreListener {
    /** Handed to the sender of an image: report the uploaded address (success) or failure (error). */
    abstract class UploadImageStatusListener {
        public abstract void success(Uri uri);

        public abstract void error();

        public void update(int progress) {
        }
    }
}
