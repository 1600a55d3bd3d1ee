/*
 * Writes an interface into a Parcel as its binder, so the reading side gets that binder back, or
 * null when none was given.
 */
package client.remote.internal;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * A null interface is written as a null binder.
     */
    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface != null ? iInterface.asBinder() : null);
    }
}
