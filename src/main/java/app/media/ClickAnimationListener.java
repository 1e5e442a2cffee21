/*
 * Animator listener that turns the end of a press-scale release animation into a click on the
 * owning touch listener's view.
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClickAnimationListener extends AnimatorListenerAdapter {
    public final PressScaleTouchListener owner;

    public ClickAnimationListener(PressScaleTouchListener listener) {
        this.owner = listener;
    }

    // Delivers the click once the release animation has finished.
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The weak reference is set on the owner's first touch, before any release animation can
        // run.
        owner.onClick(owner.targetView.get());
    }
}
