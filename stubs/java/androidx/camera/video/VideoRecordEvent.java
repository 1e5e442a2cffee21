// Stand-in for androidx.camera.video.VideoRecordEvent (CameraX video; not served here): type only.
package androidx.camera.video;

public class VideoRecordEvent {
}
