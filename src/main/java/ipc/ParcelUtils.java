/*
 * Static helpers for parcel payloads. A nullable Parcelable goes as an int marker: 1 and then its
 * contents, or 0 alone for null. read mirrors write and returns null on 0. writeWrapper writes a
 * strong binder interface.
 */
package ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        parcel.writeStrongInterface(wrapper);
    }

    /** Writes 1 and the value, or 0 for null. */
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
