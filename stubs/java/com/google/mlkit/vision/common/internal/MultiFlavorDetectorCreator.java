// Stand-in for com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator (ML Kit; not served on Maven
// Central): made from the registered Registration creators, which nothing reads, so they are not kept.
package com.google.mlkit.vision.common.internal;

import java.util.Set;

public final class MultiFlavorDetectorCreator {
    public MultiFlavorDetectorCreator(Set creators) {
    }

    public static final class Registration {
    }
}
