// Stand-in for androidx.camera.video.VideoSpec (CameraX video; not served here): only the nested Builder type.
package androidx.camera.video;

public abstract class VideoSpec {
    public abstract static class Builder {
    }
}
