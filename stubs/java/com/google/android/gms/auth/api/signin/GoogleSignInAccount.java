// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services, not served on
// Maven Central): the account values that auth.signin.SignInAccountCreator reads from a parcel.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccount {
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
}
