// Stand-in for androidx.camera.video.internal.audio.AudioSource (CameraX video; not served here): static
// helpers reached only from the androidx/ lambda roles (plain).
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AudioSource {
    private AudioSource() {
    }

    public static Object a(AudioSource source, CallbackToFutureAdapter.Completer completer) {
        return null;
    }

    public static void g(AudioSource source) {
    }

    public static void l(AudioSource source) {
    }
}
