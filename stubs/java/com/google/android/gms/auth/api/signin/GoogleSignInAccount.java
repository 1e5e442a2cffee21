// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services, not served on
// Maven Central): the account values, parcelled as fields 1..12 in the form that g0.b reads (the order of
// auth.signin.SignInAccountCreator); a null value is left out.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import g0.b;

import java.util.ArrayList;

public final class GoogleSignInAccount implements Parcelable {
    public final int networkType;
    public final String id;
    public final String accessToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSeconds;
    public final String obfuscatedIdentifier;
    public final ArrayList<Scope> grantedSignInScopes;
    public final String identityToken;
    public final String serverClientId;

    public GoogleSignInAccount(int networkType, String id, String accessToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTimeSeconds, String obfuscatedIdentifier,
            ArrayList grantedSignInScopes, String identityToken, String serverClientId) {
        this.networkType = networkType;
        this.id = id;
        this.accessToken = accessToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSeconds = expirationTimeSeconds;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedSignInScopes = grantedSignInScopes;
        this.identityToken = identityToken;
        this.serverClientId = serverClientId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int object = b.begin(out, 0);
        int field = b.begin(out, 1);
        out.writeInt(networkType);
        b.end(out, field);
        writeString(out, 2, id);
        writeString(out, 3, accessToken);
        writeString(out, 4, email);
        writeString(out, 5, displayName);
        if (photoUrl != null) {
            field = b.begin(out, 6);
            photoUrl.writeToParcel(out, 0);
            b.end(out, field);
        }
        writeString(out, 7, serverAuthCode);
        field = b.begin(out, 8);
        out.writeLong(expirationTimeSeconds);
        b.end(out, field);
        writeString(out, 9, obfuscatedIdentifier);
        if (grantedSignInScopes != null) {
            field = b.begin(out, 10);
            out.writeTypedList(grantedSignInScopes);
            b.end(out, field);
        }
        writeString(out, 11, identityToken);
        writeString(out, 12, serverClientId);
        b.end(out, object);
    }

    private static void writeString(Parcel out, int id, String value) {
        if (value == null) return;
        int field = b.begin(out, id);
        out.writeString(value);
        b.end(out, field);
    }
}
