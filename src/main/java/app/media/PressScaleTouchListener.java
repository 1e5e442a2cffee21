/*
 * Touch listener that shrinks and fades a view while it is pressed and restores it on release,
 * calling onClick only when the finger lifts inside the view. onTouch tracks the gesture with the
 * pressed and released flags. animateScale builds the press and release animator sets lazily and
 * runs them. A ClickAnimationListener attached to the release set calls onClick when that
 * animation ends, and subclasses supply onClick.
 */
package app.media;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.lang.ref.WeakReference;

public abstract class PressScaleTouchListener implements View.OnTouchListener, View.OnClickListener {
    public final PressSettings config;

    /**
     * Filled once by loadBounds and never refreshed, so later moves of the view aren't reflected
     * in hit tests.
     */
    public Rect bounds;
    public boolean animationsReady = false, pressed = false, released = true;
    public long pressTime;
    /**
     * Captured from the first touch only; later touches on other views still animate and click
     * this one.
     */
    public WeakReference<View> targetView;

    /**
     * All six animators and both sets are created on the first animateScale call and stay bound to
     * the view held at that time.
     */
    public ObjectAnimator scaleXPress, scaleYPress, scaleXRelease, scaleYRelease, alphaPress, alphaRelease;
    public AnimatorSet pressSet, releaseSet;
    public ClickAnimationListener releaseListener;

    /**
     * Defaults: 100 ms animations, with 0.9 scale and 0.4 alpha while pressed.
     */
    public PressScaleTouchListener() {
        PressSettings settings = new PressSettings();
        settings.durationMillis = 100;
        settings.pressedScale = 0.9f;
        settings.pressedAlpha = 0.4f;
        this.config = settings;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        if (this.targetView == null)
            this.targetView = new WeakReference<>(targetView);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                loadBounds();
                pressTime = System.currentTimeMillis();
                // A repeated down while already pressed starts no animation but still refreshes
                // pressTime.
                if (!pressed) {
                    animateScale(true);
                    pressed = true;
                    released = false;
                }
                // Returning true on down keeps the gesture's later events coming to this listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!released) {
                    loadBounds();
                    // Leaving the bounds releases without a click, and coming back inside does not
                    // press again, since released stays true until the next down.
                    if (!isInside(motionEvent)) {
                        animateScale(false);
                        pressed = false;
                        released = true;
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (!released) {
                    loadBounds();
                    // A release inside the view triggers the click after the animation.
                    if (isInside(motionEvent)) {
                        // The listener stays on the release set until the next press clears it.
                        releaseSet.addListener(releaseListener);
                    }
                    animateScale(false);
                    pressed = false;
                    released = true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                // Cancel releases unconditionally, even when already released, and attaches no
                // click listener.
                animateScale(false);
                pressed = false;
                released = true;
                return false;
            default:
                return false;
        }
    }

    public final void loadBounds() {
        if (bounds == null) {
            bounds = new Rect();
            targetView.get().getGlobalVisibleRect(bounds);
        }
    }

    public final boolean isInside(MotionEvent motionEvent) {
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();
        // Edges count as inside: with bounds left 0 and right 100, x = 100 is inside and x = 101
        // is outside.
        return (x < bounds.left || x > bounds.right || y > bounds.bottom || y < bounds.top) ? false : true;
    }

    public final void animateScale(boolean press) {
        if (!this.animationsReady) {
            alphaPress = ObjectAnimator.ofFloat(targetView.get(), "alpha", config.pressedAlpha);
            alphaRelease = ObjectAnimator.ofFloat(targetView.get(), "alpha", 1f);

            scaleXPress = ObjectAnimator.ofFloat(targetView.get(), "scaleX", config.pressedScale);
            scaleXRelease = ObjectAnimator.ofFloat(targetView.get(), "scaleX", 1f);

            scaleYPress = ObjectAnimator.ofFloat(targetView.get(), "scaleY", config.pressedScale);
            scaleYRelease = ObjectAnimator.ofFloat(targetView.get(), "scaleY", 1f);

            pressSet = new AnimatorSet();
            pressSet.setDuration(config.durationMillis);
            pressSet.setInterpolator(new AccelerateInterpolator());
            pressSet.playTogether(alphaPress, scaleXPress, scaleYPress);

            releaseSet = new AnimatorSet();
            releaseSet.setDuration(config.durationMillis);
            releaseSet.setInterpolator(new FastOutSlowInInterpolator());
            releaseSet.playTogether(alphaRelease, scaleXRelease, scaleYRelease);

            releaseListener = new ClickAnimationListener(this);

            animationsReady = true;
        }

        if (press) {
            if (releaseSet != null) {
                // Removing the click listener means a press that starts while a release is still
                // running drops that release's pending click.
                releaseSet.removeAllListeners();
            }
            // Cancelling before starting restarts the set from its beginning if it was still
            // running.
            pressSet.cancel();
            pressSet.start();
        } else {
            // Lets the press animation run its full duration before releasing.
            long diff = System.currentTimeMillis() - pressTime;
            // For example, with a 100 ms duration and a release 30 ms after the press, the start
            // delay is 70 ms. A release after the full duration starts at once.
            if (diff < config.durationMillis)
                releaseSet.setStartDelay(config.durationMillis - diff);
            else
                releaseSet.setStartDelay(0);
            releaseSet.cancel();
            releaseSet.start();
        }
    }

    public static final class PressSettings {

        public float pressedAlpha;
        public float pressedScale;
        public int durationMillis;
    }
}
