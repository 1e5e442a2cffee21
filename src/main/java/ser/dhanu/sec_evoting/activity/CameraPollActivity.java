/*
 * Runs a camera screen with a live preview under an oval overlay, ML Kit face detection on
 * analysis frames handled by FaceDetectionHandler, and a capture button whose saved JPEG goes to
 * PollCaptureCallback. Camera setup waits until ProcessCameraProvider resolves, when a
 * TaskRunnable built with 1 runs on the main thread. bindCamera turns the current lensFacing into
 * a selector and binds preview, capture and analysis to this activity. Lens switches and camera
 * permission grants repeat that provider step. Back and close return RESULT_OK carrying four empty
 * string extras.
 */
package ser.dhanu.sec_evoting.activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import proxies.FaceDetectionFailureListener;

import com.google.common.util.concurrent.ListenableFuture;

import app.callbacks.FaceDetectionHandler;
import app.callbacks.PollCaptureCallback;
import app.callbacks.TaskRunnable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.utility.OvalOverlayView;

public class CameraPollActivity extends AppCompatActivity implements ImageAnalysis.Analyzer {

    /**
     * Front lens at start; the switch button flips lensFacing between front and back.
     */
    public static final int DEFAULT_LENS_FACING = CameraSelector.LENS_FACING_FRONT;

    public Button captureButton;
    public ImageButton switchCameraButton;
    public ImageButton closeButton;
    public PreviewView previewView;
    public TextView statusText;

    /**
     * Overwritten on each lens switch, and the permission callback adds its listener to the latest
     * future stored here.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Stays null until bindCamera runs, which the capture button assumes has happened.
     */
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;
    public ExecutorService analysisExecutor;

    public File photoFile;
    public int lensFacing = DEFAULT_LENS_FACING;
    public String imagePath = "";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_poll);

        // Back button returns an empty result
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent data = new Intent();
                data.putExtra("image", "");
                data.putExtra("StatusCode", "");
                data.putExtra("StatusMessage", "");
                data.putExtra("Similarity", "");
                // Cancellation is reported as RESULT_OK, with image, StatusCode, StatusMessage and
                // Similarity all empty.
                setResult(RESULT_OK, data);
                finish();
            }
        });

        analysisExecutor = Executors.newSingleThreadExecutor();
        captureButton = findViewById(R.id.btn_capture);
        switchCameraButton = findViewById(R.id.btn_switch_camera);
        closeButton = findViewById(R.id.btn_close);
        previewView = findViewById(R.id.camera_preview);
        OvalOverlayView ovalOverlay = findViewById(R.id.oval_overlay);
        statusText = findViewById(R.id.txt_status);

        // Permission requests are asynchronous. Camera setup at the end of onCreate proceeds
        // without waiting for the grant, and onRequestPermissionsResult binds again on a grant.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission) {
            // Uses request code 10, the same as the microphone request, which is why the result
            // handler matches by permission name.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        }

        // Either storage permission missing triggers one combined request with code 100; the loop
        // inside re-checks them one by one to decide.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] RUNTIME_PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            boolean needsPermission = false;
            for (String permission : RUNTIME_PERMISSIONS) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    needsPermission = true;
                    break;
                }
            }
            if (needsPermission) {
                requestPermissions(RUNTIME_PERMISSIONS, 100);
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 10);
        }

        captureButton.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Saves under an app-named folder in the first
                                                 // external media directory, falling back to
                                                 // getFilesDir when there is no such directory or it
                                                 // still does not exist after mkdirs.
                                                 File dir = null;
                                                 if (getExternalMediaDirs().length > 0) {
                                                     dir = new File(getExternalMediaDirs()[0], getResources().getString(R.string.app_name));
                                                     dir.mkdirs();
                                                 }
                                                 File outputDirectory = dir;
                                                 if (outputDirectory == null || !outputDirectory.exists()) {
                                                     outputDirectory = getFilesDir();
                                                 }
                                                 // Stored in the public photoFile field as well as
                                                 // passed to the capture options.
                                                 photoFile = new File(outputDirectory.getAbsolutePath() + "/IMG_"
                                                         + System.currentTimeMillis() + ".jpg");
                                                 // The capture runs asynchronously; its success or
                                                 // error arrives on the main thread at a
                                                 // PollCaptureCallback built around this activity.
                                                 imageCapture.takePicture(
                                                         new ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                                                         ContextCompat.getMainExecutor(CameraPollActivity.this),
                                                         new PollCaptureCallback(CameraPollActivity.this)
                                                 );
                                             }
                                         }

        );

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
                                                  public void onClick(View v) {
                                                      // Back goes to front and anything else goes to back.
                                                      if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                                                          lensFacing = CameraSelector.LENS_FACING_FRONT;
                                                      } else {
                                                          lensFacing = CameraSelector.LENS_FACING_BACK;
                                                      }
                                                      // Fetches the provider future again and queues the
                                                      // same main-thread TaskRunnable as onCreate;
                                                      // bindCamera reads lensFacing when it builds its
                                                      // selector.
                                                      cameraProviderFuture = ProcessCameraProvider.getInstance(CameraPollActivity.this);
                                                      cameraProviderFuture.addListener(
                                                              new TaskRunnable(1, CameraPollActivity.this),
                                                              ContextCompat.getMainExecutor(CameraPollActivity.this)
                                                      );
                                                  }
                                              }
        );

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical empty result to the back callback.
                Intent data = new Intent();
                data.putExtra("image", "");
                data.putExtra("StatusCode", "");
                data.putExtra("StatusMessage", "");
                data.putExtra("Similarity", "");
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // getInstance completes asynchronously, so setup is queued as a listener on the main
        // executor rather than run here.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(
                new TaskRunnable(1, this),
                ContextCompat.getMainExecutor(this)
        );
    }

    /**
     * A camera bound before its permission was granted shows nothing, so it is bound again once
     * the camera permission is granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks each returned permission by name rather than by request code; only a granted
        // CAMERA entry queues the TaskRunnable again, and a future that is already done runs it at
        // once.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                cameraProviderFuture.addListener(new TaskRunnable(1, this), ContextCompat.getMainExecutor(this));
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        // Reads lensFacing at call time, which is how a lens switch reaches the camera.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();

        // Resolution bound of 480x640 for the preview only; the capture and analysis builders set
        // none.
        ResolutionSelector resolutionSelector = new ResolutionSelector.Builder()
                .setResolutionStrategy(new ResolutionStrategy(
                        new Size(480, 640),
                        1
                ))
                .build();

        Preview preview = new Preview.Builder()
                .setResolutionSelector(resolutionSelector)
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Favours low latency over image quality when taking the picture.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        // Only the newest frame waits while analyze is busy; the next frame is delivered only
        // after the current ImageProxy is closed.
        imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // The main executor means analyze runs on the UI thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(CameraPollActivity.this), this);

        // Removes the previous binding first, so each call leaves only the three new use cases
        // bound to this activity.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void analyze(ImageProxy imageProxy) {
        // A frame with no media image is skipped without running detection.
        if (imageProxy.getImage() == null) return;
        InputImage inputImage = InputImage.fromMediaImage(imageProxy.getImage(),
                imageProxy.getImageInfo().getRotationDegrees());
        // Fast mode with contours, classification and landmarks disabled keeps per-frame work to
        // finding faces.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .build();
        // Detection runs asynchronously on a client fetched with these options for each frame.
        Task<List<Face>> task = FaceDetection.getClient(options).process(inputImage);
        // On success a FaceDetectionHandler receives this activity, the input image and the
        // ImageProxy on the main thread; the failure listener receives the ImageProxy with the
        // code 3.
        FaceDetectionHandler faceDetectionHandler = new FaceDetectionHandler(CameraPollActivity.this, inputImage, imageProxy);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, faceDetectionHandler);
        task.addOnFailureListener(new FaceDetectionFailureListener(3, imageProxy));
    }
}
