/*
 * Chains the countdown digit's two animations: when the drop animation on a mode-1
 * CountdownTimer's owner ends, the stored fade starts on the same countdownText.
 */
package app.planner;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeOutListener implements Animation.AnimationListener {
    public final AlphaAnimation fadeAnimation;
    public final CountdownTimer timer;

    public FadeOutListener(CountdownTimer countdownTimer, AlphaAnimation alphaAnimation) {
        this.timer = countdownTimer;
        this.fadeAnimation = alphaAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ((WorkoutReadyFragment) this.timer.owner).countdownText.clearAnimation();
        ((WorkoutReadyFragment) this.timer.owner).countdownText.startAnimation(this.fadeAnimation);
        // Fill-after keeps the text at zero alpha after the fade, hiding the digit until the next
        // tick clears the animation.
        this.fadeAnimation.setFillAfter(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
