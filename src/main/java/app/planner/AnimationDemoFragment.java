/*
 * Plays a muted, looping clip inside a pager page and ties playback to the fragment lifecycle.
 * onCreate reads the clip name, and onCreateView starts playback only when a raw resource of that
 * name exists. onPause and onResume pause and restart it, and onDestroyView releases the player
 * and drops the view.
 */
package app.planner;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

/**
 * "Animation" page of the exercise detail pager: loops the exercise clip, the raw resource named
 * by argument "video_demo", without sound.
 */
public class AnimationDemoFragment extends Fragment {
    public String videoName;
    public CustomVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            videoName = args.getString("video_demo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animation_demo, container, false);
        videoView = view.findViewById(R.id.demo_video);
        // getIdentifier returns 0 for a missing resource, so an unknown or empty name leaves the
        // view blank instead of failing to play.
        if (videoName != null && !videoName.isEmpty()
                && getResources().getIdentifier(videoName, "raw", requireContext().getPackageName()) != 0) {
            videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/raw/" + videoName));
            // Looping and volume are set in the prepared callback because the MediaPlayer is only
            // available there.
            videoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
            });
            videoView.start();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the view holds a uri, so a page without a clip stays idle.
        if (videoView != null && videoView.uri != null) {
            videoView.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // Frees the player each time the page's view goes away. Nulling the field keeps later
            // lifecycle calls away from the released view until onCreateView sets a new one.
            videoView.release();
            videoView = null;
        }
        super.onDestroyView();
    }
}
