// Stand-in for the Play services ApiException (obfuscated d0.b; not served on Maven Central): a failure
// with its status (b.b = status code, b.d = resolution intent).
package d0;

import com.google.android.gms.common.api.Status;

public class b extends Exception {
    public final Status b;

    public b(Status status) {
        super("Status code " + status.b);
        this.b = status;
    }
}
