// Stand-in for the Play services ResolvableApiException (obfuscated d0.h_2; not served on Maven Central):
// a failure whose status carries a PendingIntent the user can act on.
package d0;

import com.google.android.gms.common.api.Status;

public class h_2 extends b {
    public h_2(Status status) {
        super(status);
    }
}
