/*
 * Firebase component factory that builds a MultiFlavorDetectorCreator from the container's set of
 * MultiFlavorDetectorCreator.Registration components; INSTANCE is one shared instance holding no
 * state.
 */
package app.vision;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

public final class VisionComponentFactory implements ComponentFactory {
    public static final VisionComponentFactory INSTANCE = new VisionComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new MultiFlavorDetectorCreator(container.setOf(MultiFlavorDetectorCreator.Registration.class));
    }
}
