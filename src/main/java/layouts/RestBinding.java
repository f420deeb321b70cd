/*
 * Inflates the rest screen layout and looks up each of its views once, so screen code reads fields
 * instead of calling findViewById. inflate is the only way to get an instance: it builds the root
 * with no parent, and the private constructor fills every field from that root.
 */
package layouts;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

/** View binding of the rest / get-ready screen between exercises (layout fragment_rest). */
public final class RestBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final TextView titleText;
    public final ArcProgress progress;
    public final TextView countText;
    public final CustomVideoView videoView;
    public final TextView nameText;
    public final TextView repsText;
    /** The "+15s" button. */
    public final TextView gradientText;
    /** The "Skip" button. */
    public final TextView actionText;

    private RestBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not in the inflated layout, and the matching
        // field then stays null.
        this.adView = root.findViewById(R.id.bannerAd);
        this.titleText = root.findViewById(R.id.txt_rest_title);
        this.progress = root.findViewById(R.id.arc_progress);
        this.countText = root.findViewById(R.id.txt_next_count);
        this.videoView = root.findViewById(R.id.video_next);
        this.nameText = root.findViewById(R.id.txt_exercise_title);
        this.repsText = root.findViewById(R.id.txt_next_reps);
        this.gradientText = root.findViewById(R.id.txt_add_time);
        this.actionText = root.findViewById(R.id.txt_skip);
    }

    public static RestBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root gets no layout params
        // from a container and the caller must attach it. The cast requires the layout's root
        // element to be a ConstraintLayout.
        return new RestBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_rest, null, false));
    }
}
