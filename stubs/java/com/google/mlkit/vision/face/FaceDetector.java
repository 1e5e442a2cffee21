// Stand-in for com.google.mlkit.vision.face.FaceDetector (ML Kit, not served on Maven Central): reports the
// faces the stand-in camera's frame declares (one Face per Rect of StandInImage.faces); any other image
// has none. The task is complete when returned.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.StandInImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete class with no close(), whereas ML Kit's FaceDetector is a Closeable interface.
 */
public final class FaceDetector {
    public Task<List<Face>> process(InputImage frame) {
        TaskCompletionSource<List<Face>> source = new TaskCompletionSource<>();
        List<Face> faces = new ArrayList<>();
        Image image = frame.getMediaImage();
        if (image instanceof StandInImage) {
            for (Rect box : ((StandInImage) image).faces) faces.add(new Face(new Rect(box)));
        }
        source.setResult(faces);
        return source.getTask();
    }
}
