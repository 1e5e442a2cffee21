// Stand-in for ML Kit's multi-flavor detector creator (obfuscated a_2; not served on Maven Central): made
// from the registered a_3 creators, which nothing reads, so they are not kept.
package com.google.mlkit.vision.common.internal;

import java.util.Set;

public final class a_2 {
    public a_2(Set creators) {
    }

    public static final class a_3 {
    }
}
