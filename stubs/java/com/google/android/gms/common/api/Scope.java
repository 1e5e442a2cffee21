// Stand-in for com.google.android.gms.common.api.Scope (Play services, not served on Maven Central): one
// OAuth scope (uri), read from a parcel in the field-id form that g0.b reads (field 1 = uri).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import g0.b;

public final class Scope {
    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel in) {
            int end = b.m(in);
            String uri = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                if ((char) header == 1) {
                    uri = b.b(in, header);
                } else {
                    b.l(in, header);
                }
            }
            b.e(in, end);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
