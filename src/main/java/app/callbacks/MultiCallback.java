/*
 * Implements several callback interfaces in one class. Each interface method casts target to the
 * type it needs. Only attachCompleter and onActivityResult check mode; getInterpolation,
 * onRefresh, perform and run always use the same target type. onActivityResult in mode 1 applies a
 * camera capture result to LivenessActivity, and onRefresh reloads DuputyMayorActivity's
 * candidates when online. The other methods hand target and their arguments to static helpers of
 * the target's class.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;

import java.io.File;

import app.media.AppUtils;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.DuputyMayorActivity;
import ser.dhanu.sec_evoting.activity.LivenessActivity;

// Shared callback; mode selects which behaviour applies to target.
public final class MultiCallback implements CallbackToFutureAdapter.Resolver, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, Interpolator, CanvasCompat.CanvasOperation, AccessibilityViewCommand {
    public final int mode;
    public final Object target;

    public MultiCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 3 requires a CameraRepository target, and every other mode requires a
     * DeferrableSurface. The helper's return value is passed back unchanged.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.mode) {
            case 3:
                return CameraRepository.b((CameraRepository) this.target, completer);
            default:
                return DeferrableSurface.b((DeferrableSurface) this.target, completer);
        }
    }

    /**
     * The mode is ignored here, and target must be a String.
     */
    @Override
    public float getInterpolation(float f) {
        return Transition.d((String) this.target, f);
    }

    @Override
    public final void onActivityResult(Object output) {
        switch (this.mode) {
            case 1:
                // Mode 1 expects an ActivityResult and a LivenessActivity target.
                ActivityResult result = (ActivityResult) output;
                LivenessActivity activity = (LivenessActivity) target;
                // Cancelled or failed captures leave the previous photo and status fields
                // untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // The photo path and three status strings are copied from the extras "image",
                    // "StatusCode", "StatusMessage" and "Similarity".
                    activity.photoPath = data.getStringExtra("image");
                    activity.statusCode = data.getStringExtra("StatusCode");
                    activity.statusMessage = data.getStringExtra("StatusMessage");
                    activity.similarity = data.getStringExtra("Similarity");
                    // The photo view is updated only if a file exists at photoPath. If it is
                    // missing, the method returns with the fields already stored but the UI
                    // unchanged.
                    if (new File(activity.photoPath).exists()) {
                        try {
                            // Retake is offered and submit is hidden again for the new photo.
                            activity.actionLayout.setVisibility(View.VISIBLE);
                            activity.attemptText.setVisibility(View.GONE);
                            activity.captureButton.setVisibility(View.VISIBLE);
                            activity.captureButton.setText(activity.getString(R.string.retake_photo));
                            activity.submitButton.setVisibility(View.GONE);
                            // The photo is loaded from photoPath into profileImage through Glide,
                            // using the request manager bound to this activity.
                            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.get(activity).requestManagerRetriever.get(activity);
                            com.bumptech.glide.request.BaseRequestOptions request =
                                    new com.bumptech.glide.RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(activity.photoPath);
                            ((com.bumptech.glide.RequestBuilder) request.s(
                                    com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.c, new s.i_2())).into(activity.profileImage);
                            return;
                        } catch (Exception e) {
                            // Any exception from the UI updates or the Glide request hides
                            // actionLayout, so retake and submit are not offered.
                            activity.actionLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // Every mode other than 1 passes target, cast to Function1, and the raw output to
                // ActivityResultCallerKt.b.
                ActivityResultCallerKt.b((kotlin.jvm.functions.Function1) target, output);
                return;
        }
    }

    /**
     * The mode is ignored here. target must be a DuputyMayorActivity, and the pull-to-refresh
     * gesture triggers this method.
     */
    @Override
    public final void onRefresh() {
        DuputyMayorActivity duputyMayorActivity = (DuputyMayorActivity) this.target;
        if (AppUtils.isNetworkAvailable(duputyMayorActivity)) {
            try {
                duputyMayorActivity.loadCandidates();
                return;
            } catch (Exception e) {
                // A failure in loadCandidates is wrapped in a RuntimeException and rethrown.
                throw new RuntimeException(e);
            }
        }
        // When offline, the refresh indicator is stopped so it does not keep spinning, then an
        // offline dialog is shown.
        duputyMayorActivity.refreshLayout.setRefreshing(false);
        IOSDialogBuilder dialog = new IOSDialogBuilder();
        dialog.cancelable = true;
        dialog.cancelOnOutsideClick = true;
        dialog.context = duputyMayorActivity;
        dialog.message = "You're offline.Check your connection.!!";
        dialog.show();
    }

    /**
     * The command is handed to the drag handle's static helper together with the view and its
     * arguments. Whatever that helper returns is returned unchanged.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    /**
     * The canvas is passed to a static helper of the MaskableFrameLayout target.
     */
    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
    }
}
