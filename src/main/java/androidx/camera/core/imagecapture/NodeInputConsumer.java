/*
 * Adapts node input handling to a Consumer. The node is fixed at construction, and each accept
 * casts it by kind and forwards the argument. Kinds 0 and 1 require a CaptureNode and take a
 * ProcessingRequest or a CaptureError; any other kind requires a ProcessingNode and an
 * InputPacket.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

/**
 * Consumer that forwards requests, capture errors or input packets to a node, selected by kind.
 */
public final class NodeInputConsumer implements Consumer {
    public final int kind;
    public final Node node;

    public NodeInputConsumer(Node node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ((CaptureNode) this.node).onRequestAvailable((ProcessingRequest) object);
                break;
            }
            case 1: {
                ((CaptureNode) this.node).sendCaptureError((TakePictureManager.CaptureError) object);
                break;
            }
            default: {
                // If the node or the argument has the wrong type for the kind, the cast throws
                // ClassCastException.
                ProcessingNode.d((ProcessingNode) this.node, (ProcessingNode.InputPacket) object);
                break;
            }
        }
    }
}
