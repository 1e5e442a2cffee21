/*
 * Turns node input handling into a Consumer callback. On every accept the node given at
 * construction is cast by kind: a CaptureNode with a ProcessingRequest for kind 0, or a
 * ProcessingNode with an InputPacket otherwise. The argument then goes to a static method of that
 * class.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

/**
 * Consumer that forwards a request to a capture node (kind 0) or an input packet to a processing node.
 */
public final class RequestOrPacketConsumer implements Consumer {
    public final int kind;
    public final Node node;

    public RequestOrPacketConsumer(Node node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                CaptureNode.a((CaptureNode) this.node, (ProcessingRequest) object);
                break;
            }
            // Every non-zero kind lands here, negatives included.
            default: {
                ProcessingNode.b((ProcessingNode) this.node, (ProcessingNode.InputPacket) object);
                break;
            }
        }
    }
}
