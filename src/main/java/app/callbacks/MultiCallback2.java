/*
 * One callback object serves several listener interfaces, with the integer kind choosing what each
 * callback does and what type the stored target must be. Activity results for kind 0 show a
 * captured liveness photo, kind 3 accepts a picked PDF, and other kinds pass the result to a
 * Kotlin function. Refreshes for kind 1 reload mayor candidates and other kinds reload ward
 * members. Completer attachment dispatches on kinds 5 to 7 with a fallback, while content commits
 * and canvas runs ignore kind. A kind paired with the wrong target type fails with a
 * ClassCastException at the cast.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;

import java.io.File;

import app.media.AppUtils;
import app.media.FileUriResolver;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.LivenessPollActivity;
import ser.dhanu.sec_evoting.activity.MayorActivity;
import ser.dhanu.sec_evoting.activity.WardMemberActivity;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class MultiCallback2
        implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, CallbackToFutureAdapter.Resolver,
        InputConnectionCompat.OnCommitContentListener, CanvasCompat.CanvasOperation {

    /**
     * Fixed at construction; each method switches on it, and the cast of target in the chosen
     * branch has to match.
     */
    public final int kind;
    public final Object target;

    public MultiCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 5:
                return Camera2CameraControl.b((Camera2CameraControl) target, completer);
            case 6:
                return DeferrableSurface.a((DeferrableSurface) target, completer);
            case 7:
                return LiveDataObservable.a((LiveDataObservable) target, completer);
            default:
                return AudioSource.a((AudioSource) target, completer);
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) target, inputContentInfo, flags, opts);
    }

    @Override
    public void onActivityResult(Object output) {
        switch (kind) {
            case 0: {
                LivenessPollActivity activity = (LivenessPollActivity) target;
                ActivityResult result = (ActivityResult) output;
                // Cancelled or failed captures leave the screen untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // The path from the "image" extra is stored even when no file exists at it, in
                    // which case no view changes.
                    activity.imagePath = data.getStringExtra("image");
                    File imageFile = new File(activity.imagePath);
                    if (imageFile.exists()) {
                        try {
                            activity.resultLayout.setVisibility(View.VISIBLE);
                            activity.statusText.setVisibility(View.GONE);
                            // The action button turns into a retake control and voting is hidden
                            // until a fresh check succeeds.
                            activity.actionButton.setVisibility(View.VISIBLE);
                            activity.actionButton.setText(activity.getString(R.string.retake_poll_photo));
                            activity.voteButton.setVisibility(View.GONE);
                            // Glide builds a Drawable request for the local path and loads it into
                            // the photo view.
                            com.bumptech.glide.RequestManager requestManager =
                                    com.bumptech.glide.Glide.get(activity).requestManagerRetriever.get(activity);
                            com.bumptech.glide.request.BaseRequestOptions request =
                                    new com.bumptech.glide.RequestBuilder<>(requestManager.glide, requestManager,
                                            Drawable.class, requestManager.context).load(activity.imagePath);
                            ((com.bumptech.glide.RequestBuilder) request.s(
                                    com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.c, new s.i_2())).into(activity.photoView);
                        } catch (Exception e) {
                            // If building the image request throws, the result area is hidden
                            // again.
                            activity.resultLayout.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case 3: {
                Uri uri = (Uri) output;
                eSearchActivity activity = (eSearchActivity) target;
                try {
                    String path;
                    // API 26 and above resolve the picked URI through the activity's own helper;
                    // older releases use FileUriResolver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        path = eSearchActivity.getFilePath(activity, uri);
                    } else {
                        path = FileUriResolver.getPath(activity, uri);
                    }
                    // A path without a dot has no extension and is rejected below
                    int dot = path.lastIndexOf(".");
                    // Example: "/sdcard/Certs/cert.Pdf" yields ".Pdf", which upper-cases to ".PDF"
                    // and passes; "report.pdf.txt" yields ".txt" and is refused.
                    String extension = dot >= 0 ? path.substring(dot) : "";
                    if (extension.toUpperCase().equals(".PDF")) {
                        Log.d("TAG", "File path : " + path);
                        String name = new File(path).getName();
                        // The file read here is stored in the shared AppUtils field, replacing any
                        // earlier pick. The label changes only once the read has succeeded.
                        AppUtils.certificateBase64 = eSearchActivity.readFile(path);
                        activity.fileNameText.setText(name);
                    } else {
                        Toast.makeText(activity, "File must be in '.pdf' format !!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Resolution or read failures are only logged; the label and the stored
                    // certificate keep their previous values.
                    Log.d("file error", e.getMessage().toString());
                }
                break;
            }
            default:
                // Any other kind expects the target to be a Kotlin Function1 and hands the raw
                // result to it through the helper.
                ActivityResultCallerKt.a((kotlin.jvm.functions.Function1) target, output);
                break;
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 1: {
                MayorActivity activity = (MayorActivity) target;
                // Loading happens only when a network is reported; offline, the spinner is stopped
                // by hand and a dialog explains why.
                if(AppUtils.isNetworkAvailable(activity)){
                    try {
                        activity.loadCandidates();
                    } catch (Exception e) {
                        // A failure in loading is rethrown unchecked, so it leaves the refresh
                        // callback rather than being shown to the user.
                        throw new RuntimeException(e);
                    }
                }else{
                    activity.swipeRefresh.setRefreshing(false);
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = "You're offline.Check your connection.!!";
                    dialog.show();
                }
                break;
            }
            // Any kind other than 1 is treated as the ward member screen, whose refresh view field
            // is named refreshLayout.
            default: {
                WardMemberActivity activity = (WardMemberActivity) target;
                if(AppUtils.isNetworkAvailable(activity)){
                    try {
                        activity.loadCandidates();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    activity.refreshLayout.setRefreshing(false);
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = "You're offline.Check your connection.!!";
                    dialog.show();
                }
                break;
            }
        }
    }

    @Override
    public void run(Canvas canvas) {
        // Independent of kind: the target must be a NavigationView, and the canvas is passed to
        // its static helper.
        NavigationView.a((NavigationView) target, canvas);
    }
}
