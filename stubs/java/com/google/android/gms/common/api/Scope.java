// Stand-in for com.google.android.gms.common.api.Scope (Play services, not served on Maven Central): one
// OAuth scope (uri), read from a parcel in the field-id form that SafeParcelReader reads (field 1 = uri).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Scope {
    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            String uri = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                if ((char) header == 1) {
                    uri = SafeParcelReader.createString(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
