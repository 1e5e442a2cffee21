/*
 * Shows a dialog as a full-screen activity whose settings come from the static dialogConfig
 * written by IOSDialogBuilder.show, so show must run before this activity starts. onCreate fills
 * the views and registers the activity in IOSDialogBuilder.currentView, which is how the static
 * dismiss reaches it. A button click either runs the configured listener or closes the dialog.
 * Every close in this file goes through onBackPressed, which fades the backdrop and then calls
 * itself again to finish.
 */
package ser.dhanu.sec_evoting.IOSDialog;

import android.animation.Animator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ser.dhanu.sec_evoting.R;

public class IOSDialogView extends AppCompatActivity implements View.OnClickListener {

    public View card;
    public View backdrop;
    public View negativeDivider;
    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;
    public LinearLayout buttonContainer;
    public LinearLayout extraContainer;

    public static IOSDialogBuilder dialogConfig;

    /**
     * Stays false until the fade-out ends; the recursive onBackPressed call then sees true and
     * takes the finish branch instead of animating again.
     */
    public boolean dismissing;

    /**
     * A non-cancelable dialog, or one whose fade has already run, finishes at once with no
     * transition; otherwise only the backdrop fades over 200 ms before finishing, and the card is
     * left as it is.
     */
    @Override
    public final void onBackPressed() {
        // Fade the backdrop out first; the animation end calls back here to finish
        if (!dismissing && dialogConfig.cancelable) {
            backdrop.animate().alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissing = true;
                    onBackPressed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).setInterpolator(new AccelerateInterpolator()).start();
        } else {
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * A configured listener replaces the default close: the dialog stays open until the listener
     * closes it, for example through IOSDialogBuilder.dismiss.
     */
    @Override
    public void onClick(View clickedView) {
        int id = clickedView.getId();
        if (id == R.id.positiveBtn) {
            IOSDialogBuilder.ActionListener actionListener = dialogConfig.positiveListener;
            if (actionListener != null) {
                actionListener.onAction(dialogConfig);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.negativeBtn) {
            IOSDialogBuilder.ActionListener actionListener = dialogConfig.negativeListener;
            if (actionListener != null) {
                actionListener.onAction(dialogConfig);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the default enter animation is replaced by none and only
        // the dialog's own animations show.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_view_ios);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.0f,
                getResources().getDisplayMetrics()
        );

        card = findViewById(R.id.card);
        backdrop = findViewById(R.id.backdrop);
        negativeDivider = findViewById(R.id.negativeDivider);
        titleView = findViewById(R.id.titleView);
        messageView = findViewById(R.id.messageView);
        negativeButton = findViewById(R.id.negativeBtn);
        positiveButton = findViewById(R.id.positiveBtn);
        buttonContainer = findViewById(R.id.buttonContainer);
        extraContainer = findViewById(R.id.extraContainer);

        // Registers this instance so IOSDialogBuilder.dismiss can close it.
        IOSDialogBuilder.currentView = this;

        // The entry animation runs only for cancelable dialogs: the card shrinks from 1.4x to
        // normal size over 300 ms while the backdrop fades in over 400 ms.
        if (dialogConfig.cancelable) {
            card.setScaleX(1.4f);
            card.setScaleY(1.4f);
            backdrop.setAlpha(0f);
            backdrop.animate().alpha(1)
                    .setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
            card.animate().scaleX(1f).scaleY(1f).setDuration(300)
                    .setInterpolator(new DecelerateInterpolator()).start();
        }

        if (dialogConfig.title != null) titleView.setText(dialogConfig.title);
        else titleView.setVisibility(View.GONE);

        // A null message leaves the view visible but empty, whereas a null title is removed from
        // the layout.
        if (dialogConfig.message != null) messageView.setText(dialogConfig.message);
        else messageView.setText("");

        buttonContainer.setVisibility(View.VISIBLE);
        extraContainer.setVisibility(View.GONE);

        if (dialogConfig.positiveText != null) positiveButton.setText(dialogConfig.positiveText);
        else positiveButton.setText("Ok");

        // With no negative text the button gets empty text and its divider is hidden; its click
        // listener is still set below.
        if (dialogConfig.negativeText != null) negativeButton.setText(dialogConfig.negativeText);
        else {
            negativeButton.setText("");
            negativeDivider.setVisibility(View.GONE);
        }

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    /**
     * Closes only when cancelOnOutsideClick is set, and onBackPressed still applies its cancelable
     * check to choose between fading and finishing at once.
     */
    public void onOutsideClick(View view) {
        if (dialogConfig.cancelOnOutsideClick) onBackPressed();
    }
}
