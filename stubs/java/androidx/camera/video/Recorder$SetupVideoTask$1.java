// Stand-in for the class named Recorder$SetupVideoTask$1 in androidx.camera.video (CameraX video; not served
// here): a static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.video;

public final class Recorder$SetupVideoTask$1 {
    private Recorder$SetupVideoTask$1() {
    }

    public static void a(Recorder$SetupVideoTask$1 callback) {
    }
}
