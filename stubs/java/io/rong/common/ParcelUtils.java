// Stand-in for the unserved RongCloud IM SDK (io.rong.*): only the members this app calls.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a nullable Parcelable with a presence flag and reads it back by class. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, Parcelable model) {
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeParcelable(model, 0);
        }
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == 0) return null;
        return in.readParcelable(cls.getClassLoader());
    }
}
