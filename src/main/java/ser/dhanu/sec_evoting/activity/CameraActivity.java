/*
 * Runs a camera screen that shows a live preview, sends analysis frames to ML Kit face detection
 * and, on a button press, saves a JPEG and hands the result to RegistrationCaptureCallback.
 * onCreate wires the views and buttons, asks for missing permissions and queues a DispatchRunnable
 * on the camera provider future. bindCamera takes a resolved provider and attaches preview,
 * capture and analysis to this activity's lifecycle. lensFacing and the use cases built in
 * bindCamera are shared state that a lens switch rebuilds. Back and close both end the activity
 * with RESULT_OK and empty extras.
 */
package ser.dhanu.sec_evoting.activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import proxies.FaceDetectionFailureListener;

import app.callbacks.RegistrationCaptureCallback;
import app.callbacks.DispatchRunnable;

import camera.face.FaceResultHandler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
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
import ser.dhanu.sec_evoting.utility.GraphicOverlay;

public class CameraActivity extends AppCompatActivity implements ImageAnalysis.Analyzer {

    /**
     * Starts on the front lens; the switch button toggles lensFacing afterwards.
     */
    public static final int DEFAULT_LENS_FACING = CameraSelector.LENS_FACING_FRONT;

    public Button captureButton;
    public ImageButton switchCameraButton;
    public ImageButton closeButton;
    public PreviewView previewView;
    public GraphicOverlay graphicOverlay;
    public TextView statusText;

    /**
     * Replaced on each lens switch; onRequestPermissionsResult adds its listener to whichever
     * future is stored here.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Null until bindCamera runs, so the capture button relies on the camera having been bound.
     */
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;
    public ExecutorService analysisExecutor;

    public File photoFile;
    public int lensFacing = DEFAULT_LENS_FACING;
    public float scaleX, scaleY;
    public Rect cropRect = null;
    public String imagePath = "";

    /**
     * Reset to null whenever the lens is switched.
     */
    public String pendingStatus = null;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_ui);

        // Back button returns an empty result
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent data = new Intent();
                data.putExtra("image", "");
                data.putExtra("StatusCode", "");
                data.putExtra("StatusMessage", "");
                data.putExtra("Similarity", "");
                // Cancellation reaches the caller as a normal RESULT_OK whose four extras are all
                // empty strings, not as RESULT_CANCELED.
                setResult(RESULT_OK, data);
                finish();
            }
        });

        analysisExecutor = Executors.newSingleThreadExecutor();
        captureButton = findViewById(R.id.btn_capture);
        switchCameraButton = findViewById(R.id.btn_switch_camera);
        closeButton = findViewById(R.id.btn_close);
        previewView = findViewById(R.id.camera_preview);
        graphicOverlay = findViewById(R.id.grapic_overlay);
        statusText = findViewById(R.id.txt_status);

        // Permission requests are asynchronous. Camera setup at the end of onCreate starts without
        // waiting for the user's answer, and onRequestPermissionsResult binds again on a grant.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission) {
            // Request code 10 is shared with the microphone request below.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        }

        // Storage is requested when either permission is missing; the loop repeats the check per
        // permission and asks for both in one request with code 100.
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
            // Uses the same code 10 as the camera request, so onRequestPermissionsResult tells the
            // results apart by permission name rather than by code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 10);
        }

        captureButton.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // The output folder is an app-named subfolder of the
                                                 // first external media directory; when there is no
                                                 // such directory, or mkdirs could not create it, the
                                                 // internal files directory is used.
                                                 File dir = null;
                                                 if (getExternalMediaDirs().length > 0) {
                                                     dir = new File(getExternalMediaDirs()[0], getResources().getString(R.string.app_name));
                                                     dir.mkdirs();
                                                 }
                                                 File outputDirectory = dir;
                                                 if (outputDirectory == null || !outputDirectory.exists()) {
                                                     outputDirectory = getFilesDir();
                                                 }
                                                 // The name is IMG_ plus the current epoch
                                                 // milliseconds and .jpg; the File is also kept in
                                                 // the public photoFile field.
                                                 photoFile = new File(outputDirectory.getAbsolutePath() + "/IMG_"
                                                         + System.currentTimeMillis() + ".jpg");
                                                 // The capture result arrives on the main thread at a
                                                 // RegistrationCaptureCallback that is given this
                                                 // activity.
                                                 imageCapture.takePicture(
                                                         new ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                                                         ContextCompat.getMainExecutor(CameraActivity.this),
                                                         new RegistrationCaptureCallback(CameraActivity.this)
                                                 );
                                             }
                                         }

        );

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
                                                  public void onClick(View v) {
                                                      // Any lens other than the back one switches to back,
                                                      // so the toggle alternates between the two.
                                                      if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                                                          lensFacing = CameraSelector.LENS_FACING_FRONT;
                                                          pendingStatus = null;
                                                      } else {
                                                          lensFacing = CameraSelector.LENS_FACING_BACK;
                                                          pendingStatus = null;
                                                      }
                                                      // Requests the provider future again and queues the
                                                      // same main-thread DispatchRunnable as onCreate;
                                                      // bindCamera reads lensFacing when it builds the
                                                      // selector.
                                                      cameraProviderFuture = ProcessCameraProvider.getInstance(CameraActivity.this);
                                                      cameraProviderFuture.addListener(
                                                              new DispatchRunnable(0, CameraActivity.this),
                                                              ContextCompat.getMainExecutor(CameraActivity.this)
                                                      );
                                                  }
                                              }
        );

        // Same empty RESULT_OK result as the back callback.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("image", "");
                data.putExtra("StatusCode", "");
                data.putExtra("StatusMessage", "");
                data.putExtra("Similarity", "");
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // ProcessCameraProvider.getInstance resolves asynchronously, so the runnable is queued on
        // the main executor and runs on the UI thread once the provider is ready.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(
                new DispatchRunnable(0, this),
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
        // A CAMERA grant in any request queues the runnable again on the stored future, and a
        // future that has already completed runs a newly added listener right away.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                cameraProviderFuture.addListener(new DispatchRunnable(0, this), ContextCompat.getMainExecutor(this));
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        // Uses the current lensFacing, so a switch takes effect only when this method runs again.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();

        // The 480x640 bound size applies to the preview only; capture and analysis are built
        // without a resolution selector.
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

        // Favours low latency over image quality for each capture.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        // Keeps only the newest frame while analyze is busy, so a slow detector drops frames
        // instead of queueing them; CameraX delivers the next frame only after the current
        // ImageProxy is closed.
        imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // The main executor means analyze is called on the UI thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(CameraActivity.this), this);

        // Clears use cases from an earlier binding, so rebinding after a lens switch or permission
        // grant replaces the old preview, capture and analysis instead of adding to them.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void analyze(ImageProxy imageProxy) {
        // Frames without an underlying media image are skipped.
        if (imageProxy.getImage() == null) return;
        InputImage inputImage = InputImage.fromMediaImage(imageProxy.getImage(),
                imageProxy.getImageInfo().getRotationDegrees());
        // Fast mode with contours, classification and landmarks off keeps the detector's per-frame
        // work to locating faces.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .build();
        // A detector client is obtained with these options on every frame; process runs
        // asynchronously and returns a Task.
        Task<List<Face>> task = FaceDetection.getClient(options).process(inputImage);
        // Success is handled on the main thread by a FaceResultHandler that gets this activity,
        // the input image and the frame's ImageProxy; the failure listener also gets the
        // ImageProxy, together with the code 1.
        FaceResultHandler faceResultHandler = new FaceResultHandler(CameraActivity.this, inputImage, imageProxy);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, faceResultHandler);
        task.addOnFailureListener(new FaceDetectionFailureListener(1, imageProxy));
    }
}
