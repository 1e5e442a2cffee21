// Stand-in for the Play services LocationCallback (obfuscated x0.b; not served on Maven Central).
package x0;

import com.google.android.gms.location.LocationResult;

public abstract class b {
    public void a(LocationResult result) {
    }
}
