// Stand-in camera device (no library counterpart; it replaces the phone's camera behind the CameraX stand-ins).
// Frames are drawn from the state below: a plain backdrop with one skin-toned oval per face rectangle. Tests set
// faces (and width/height) before frames flow, then call deliverFrame() to send one more frame to the bound
// analyzer. ProcessCameraProvider.bindToLifecycle binds the use cases here and sends the first frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import java.util.ArrayList;
import java.util.List;

public final class StandInCamera {
    /** Frame size in pixels. */
    public static int width = 640, height = 480;
    /** The faces each new frame holds, in frame pixels. Default: one centred face. */
    public static List<Rect> faces = defaultFaces();

    private static ImageAnalysis analysis;
    private static ImageCapture capture;
    private static Preview preview;

    private StandInCamera() {
    }

    /** One face in the middle of a 640x480 frame. */
    public static List<Rect> defaultFaces() {
        List<Rect> list = new ArrayList<>();
        list.add(new Rect(240, 140, 400, 340));
        return list;
    }

    /** Unbinds everything and puts back the default size and faces. */
    public static synchronized void reset() {
        unbindAll();
        width = 640;
        height = 480;
        faces = defaultFaces();
    }

    public static synchronized void bind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) analysis = (ImageAnalysis) useCase;
            else if (useCase instanceof ImageCapture) capture = (ImageCapture) useCase;
            else if (useCase instanceof Preview) preview = (Preview) useCase;
        }
    }

    /** Unbinds those of the given use cases that are still bound (their lifecycle ended). */
    public static synchronized void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase == analysis) analysis = null;
            if (useCase == capture) capture = null;
            if (useCase == preview) preview = null;
        }
    }

    public static synchronized void unbindAll() {
        analysis = null;
        capture = null;
        preview = null;
    }

    static synchronized boolean isBound(UseCase useCase) {
        return useCase != null && (useCase == analysis || useCase == capture || useCase == preview);
    }

    /**
     * Sends one frame of the current state: the bound preview's surface provider is asked to show it, and the
     * bound analyzer gets it on its executor. Returns false when no analyzer is bound.
     */
    public static boolean deliverFrame() {
        Preview boundPreview;
        ImageAnalysis boundAnalysis;
        synchronized (StandInCamera.class) {
            boundPreview = preview;
            boundAnalysis = analysis;
        }
        if (boundPreview != null && boundPreview.surfaceProvider != null) {
            // A new SurfaceRequest reaches the provider on every frame, whereas CameraX asks once
            // per bound session, not per frame.
            boundPreview.surfaceProvider.onSurfaceRequested(new SurfaceRequest());
        }
        if (boundAnalysis == null || boundAnalysis.analyzer == null) return false;
        ImageAnalysis.Analyzer analyzer = boundAnalysis.analyzer;
        ImageProxy frame = new FrameProxy(newFrame());
        boundAnalysis.executor.execute(() -> analyzer.analyze(frame));
        return true;
    }

    /** A new frame image of the current state. */
    public static StandInImage newFrame() {
        return new StandInImage(width, height, faces);
    }

    /** The current state drawn as an ARGB bitmap (what takePicture saves and the preview shows). */
    public static Bitmap frameBitmap() {
        int w = width, h = height;
        return Bitmap.createBitmap(pixels(w, h, faces), w, h, Bitmap.Config.ARGB_8888);
    }

    /** ARGB pixels, row by row: a vertical grey-blue gradient, each face an oval with two eyes and a mouth. */
    static int[] pixels(int w, int h, List<Rect> faceRects) {
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            int shade = 70 + 60 * y / Math.max(1, h - 1);
            int background = 0xFF000000 | (shade << 16) | ((shade + 15) << 8) | (shade + 40);
            for (int x = 0; x < w; x++) out[y * w + x] = background;
        }
        for (Rect face : faceRects) {
            float cx = face.exactCenterX(), cy = face.exactCenterY();
            float rx = Math.max(1f, face.width() / 2f), ry = Math.max(1f, face.height() / 2f);
            int top = Math.max(0, face.top), bottom = Math.min(h, face.bottom);
            int left = Math.max(0, face.left), right = Math.min(w, face.right);
            for (int y = top; y < bottom; y++) {
                for (int x = left; x < right; x++) {
                    float dx = (x + 0.5f - cx) / rx, dy = (y + 0.5f - cy) / ry;
                    if (dx * dx + dy * dy > 1f) continue;
                    boolean eye = dy > -0.4f && dy < -0.2f && Math.abs(Math.abs(dx) - 0.35f) < 0.1f;
                    boolean mouth = dy > 0.35f && dy < 0.45f && Math.abs(dx) < 0.3f;
                    out[y * w + x] = eye || mouth ? 0xFF3A2418 : 0xFFE0AC85;
                }
            }
        }
        return out;
    }

    /** A frame as the analyzer sees it; the stand-in camera's sensor is upright, so the rotation is 0. */
    static final class FrameProxy implements ImageProxy {
        private final StandInImage image;

        FrameProxy(StandInImage image) {
            this.image = image;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public void close() {
            // This only marks the image invalid; closing a CameraX frame also releases it so the
            // next one can be delivered.
            image.close();
        }
    }
}
