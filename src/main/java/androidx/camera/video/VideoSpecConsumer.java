/*
 * Consumer that applies the int value fixed at construction to each accepted VideoSpec.Builder,
 * through Recorder.Builder.c when kind is 0 and through Recorder.Builder.d otherwise.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

public final class VideoSpecConsumer implements Consumer {
    public final int kind;
    public final int value;

    /**
     * Value comes before kind in this constructor, the reverse of the field order.
     */
    public VideoSpecConsumer(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object builder) {
        switch (kind) {
            case 0:
                Recorder.Builder.c(value, (VideoSpec.Builder) builder);
                return;
            case 1:
            default:
                Recorder.Builder.d(value, (VideoSpec.Builder) builder);
                return;
        }
    }
}
