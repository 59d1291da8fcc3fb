/*
 * Writes an int and then a long into a Parcel, in that order; whoever reads the Parcel must read
 * them in the same order.
 */
package app.tasks.state;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeIntAndLong(Parcel parcel, int i, Long l) {
        parcel.writeInt(i);
        // The Long is unboxed here, so a null l throws NullPointerException after the int is
        // already written.
        parcel.writeLong(l);
    }
}
