package app.vision;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

import java.util.Set;

public final class VisionComponentFactory implements ComponentFactory {
    public static final VisionComponentFactory INSTANCE = new VisionComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set registrations = container.setOf(MultiFlavorDetectorCreator.Registration.class);
        return new MultiFlavorDetectorCreator(registrations);
    }
}
