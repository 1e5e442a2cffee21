// Stand-in for ML Kit's multi-flavor detector creator (obfuscated a_2; not served on Maven Central): holds
// the registered a_3 creators.
package com.google.mlkit.vision.common.internal;

import java.util.Set;

public final class a_2 {
    public final Set creators;

    public a_2(Set creators) {
        this.creators = creators;
    }

    public static final class a_3 {
    }
}
