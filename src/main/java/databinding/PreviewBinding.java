/*
 * Mutable holder of the day preview's views. Only the layout id is fixed at construction; every
 * view field stays null until the screen assigns it, so code that reads them must run after that.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of the day preview (layout activity_preview); the screen assigns the views after creation. */
public final class PreviewBinding {
    public final int layoutId;
    public AdView adView;
    public AppBarLayout appBar;
    public FrameLayout startButton;
    /** The included content: its check box and exercise list. */
    public Object content;
    public ImageView cover;
    public ProgressBar progressBar;
    public TextView exerciseCount;
    public TextView calories;
    public TextView dayLabel;
    public TextView restartButton;
    public TextView progressText;
    public TextView duration;

    public PreviewBinding(int layoutId) {
        this.layoutId = layoutId;
    }
}
