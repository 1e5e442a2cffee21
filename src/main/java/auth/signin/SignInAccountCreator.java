/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel. It validates the object header and reads
 * tagged fields, in any order, until the object's end position. It then checks the end and passes
 * the values to the account constructor. newArray supplies a typed array for parcelling arrays.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        // Array elements are GoogleSignInAccount, matching what createFromParcel returns.
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data ends, and the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for the numbers and null for the
        // rest.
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
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00100004 gives id 4; each reader still gets the whole header.
            char fieldId = (char) header;
            // A repeated field id overwrites the earlier value.
            switch (fieldId) {
                case 1 -> networkType = SafeParcelReader.readInt(parcel, header);
                case 2 -> id = SafeParcelReader.createString(parcel, header);
                case 3 -> accessToken = SafeParcelReader.createString(parcel, header);
                case 4 -> email = SafeParcelReader.createString(parcel, header);
                case 5 -> displayName = SafeParcelReader.createString(parcel, header);
                case 6 -> photoUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                case 7 -> serverAuthCode = SafeParcelReader.createString(parcel, header);
                case 8 -> expirationTimeSeconds = SafeParcelReader.readLong(parcel, header);
                case 9 -> obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                case 10 -> grantedSignInScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                case 11 -> identityToken = SafeParcelReader.createString(parcel, header);
                case 12 -> serverClientId = SafeParcelReader.createString(parcel, header);
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default -> SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 through 12.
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
