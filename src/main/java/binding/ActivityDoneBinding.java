/*
 * Keeps the views of the workout-done screen in final fields: the banner AdView, a frame for a
 * native ad, a Switch, and the title, exercise-count, calories and duration texts.
 */
package binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/** View binding of the workout-done screen (layout activity_done). */
public final class ActivityDoneBinding {
    public final RelativeLayout root;
    public final AdView adBanner;
    public final Button doneButton;
    public final FrameLayout nativeAdFrame;
    public final Switch googleFitSwitch;
    public final TextView titleText;
    public final TextView exerciseCountText;
    public final TextView caloriesText;
    public final TextView durationText;

    /**
     * Arguments are positional and four of them share the type TextView, so swapping two still
     * compiles but binds the wrong text.
     */
    public ActivityDoneBinding(RelativeLayout root, AdView adBanner, Button doneButton, FrameLayout nativeAdFrame,
            Switch googleFitSwitch, TextView titleText, TextView exerciseCountText, TextView caloriesText,
            TextView durationText) {
        this.root = root;
        this.adBanner = adBanner;
        this.doneButton = doneButton;
        this.nativeAdFrame = nativeAdFrame;
        this.googleFitSwitch = googleFitSwitch;
        this.titleText = titleText;
        this.exerciseCountText = exerciseCountText;
        this.caloriesText = caloriesText;
        this.durationText = durationText;
    }
}
