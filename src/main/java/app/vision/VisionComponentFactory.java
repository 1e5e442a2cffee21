package app.vision;

import E0.ComponentAccessor;
import E0.ComponentContainer;
import E0.ComponentFactory;

import java.util.Set;

public final class VisionComponentFactory implements ComponentFactory {
    public static final VisionComponentFactory INSTANCE = new VisionComponentFactory();

    @Override
    public final Object create(ComponentAccessor componentAccessor) {
        Set setOf = ((ComponentContainer) componentAccessor).setOf(com.google.mlkit.vision.common.internal.a_2.a_3.class);
        return new com.google.mlkit.vision.common.internal.a_2(setOf);
    }
}
