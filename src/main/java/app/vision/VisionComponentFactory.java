package app.vision;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class VisionComponentFactory implements ComponentFactory {
    public static final VisionComponentFactory INSTANCE = new VisionComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set registrations = container.setOf(com.google.mlkit.vision.common.internal.a_2.a_3.class);
        return new com.google.mlkit.vision.common.internal.a_2(registrations);
    }
}
