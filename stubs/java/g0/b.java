// Stand-in for g0.b (the obfuscated parcel reader of Play services' SafeParcelable objects), written from
// SignInAccountCreator's use and android.os.Parcel's own API. Layout it reads: an object header, then one
// field per value, each a header int (field id in the low 16 bits; the high 16 bits hold the size, or
// 0xFFFF, in which case the size follows as the next int) followed by the value's bytes.
package g0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b {

    /** Reads the size that follows a header, in either of its two forms. */
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads the object header and returns the position where the object's data ends. */
    public static int m(Parcel parcel) {
        int size = size(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    public static int i(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static long j(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static String b(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field of an unknown id. */
    public static void l(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that the reads stopped exactly at the object's end. */
    public static void e(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Parcel object read to " + parcel.dataPosition() + ", but it ends at " + end);
        }
    }
}
