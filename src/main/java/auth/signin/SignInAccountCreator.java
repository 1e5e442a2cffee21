package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import g0.b;

import java.util.ArrayList;

/**
 * Rebuilds a GoogleSignInAccount from a parcel. Field ids 1 to 12 follow the constructor's
 * argument order.
 */
public final class SignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validate is the parcel position where this object's data ends, and the loop stops there.
        int validate = b.m(parcel);
        // A field that is absent from the parcel keeps its default here: null, or 0.
        int networkType = 0;
        String id = null;
        String accessToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        ArrayList grantedSignInScopes = null;
        String identityToken = null;
        String serverClientId = null;
        String obfuscatedIdentifier = null;
        long expirationTimeSeconds = 0;
        // Reads each field by its id until the end of the parcelled object.
        while (parcel.dataPosition() < validate) {
            int parameter = parcel.readInt();
            // The id is the low 16 bits of the header. The readers still get the full header.
            char field = (char) parameter;
            switch (field) {
                case 1 -> networkType = b.i(parcel, parameter);
                case 2 -> id = b.b(parcel, parameter);
                case 3 -> accessToken = b.b(parcel, parameter);
                case 4 -> email = b.b(parcel, parameter);
                case 5 -> displayName = b.b(parcel, parameter);
                case 6 -> photoUrl = b.a(parcel, parameter, Uri.CREATOR);
                case 7 -> serverAuthCode = b.b(parcel, parameter);
                case 8 -> expirationTimeSeconds = b.j(parcel, parameter);
                case 9 -> obfuscatedIdentifier = b.b(parcel, parameter);
                case 10 -> grantedSignInScopes = b.d(parcel, parameter, Scope.CREATOR);
                case 11 -> identityToken = b.b(parcel, parameter);
                case 12 -> serverClientId = b.b(parcel, parameter);
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default -> b.l(parcel, parameter);
            }
        }
        b.e(parcel, validate);
        return new GoogleSignInAccount(
                networkType,
                id,
                accessToken,
                email,
                displayName,
                photoUrl,
                serverAuthCode,
                expirationTimeSeconds,
                obfuscatedIdentifier,
                grantedSignInScopes,
                identityToken,
                serverClientId);
    }
}
