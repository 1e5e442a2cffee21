// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX lifecycle; not served here): the provider
// of the stand-in camera. getInstance returns a future that is already complete; bindToLifecycle binds the use
// cases to the stand-in camera (until the owner is destroyed) and sends its first frame. Like a real camera, it
// does not open for an owner that lacks the camera permission.
package androidx.camera.lifecycle;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    public void unbindAll() {
        StandInCamera.unbindAll();
    }

    /**
     * Returns nothing and runs on any thread here; CameraX returns the bound Camera and throws
     * when not called on the main thread.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // The owner must be a Context here, so a Fragment owner fails this cast with
        // ClassCastException; CameraX takes any LifecycleOwner.
        if (((Context) lifecycleOwner).checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        StandInCamera.bind(useCases);
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) StandInCamera.unbind(useCases);
        });
        StandInCamera.deliverFrame();
    }

    public static void b(ProcessCameraProvider provider) {
    }

    /** A future that holds its value from the start. */
    private static final class DoneFuture<T> implements ListenableFuture<T> {
        private final T value;

        DoneFuture(T value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public T get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
