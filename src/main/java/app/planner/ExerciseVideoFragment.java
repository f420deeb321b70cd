/*
 * Shows a single button for an exercise's video. onCreate keeps the id from the arguments, and
 * onCreateView hides the button when the id is empty and hands its clicks to ActivityClickListener
 * with kind 13 and this fragment.
 */
package app.planner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnotec.hiphop.hiphopworkout.R;

import app.ui.callback.ActivityClickListener;

/**
 * Exercise video tab: its button opens the exercise's YouTube video (id in argument "param1") in
 * the YouTube app, else in the browser. With no id the button is hidden.
 */
public class ExerciseVideoFragment extends Fragment {
    /**
     * With this empty default, a missing argument and a null value both hide the button.
     */
    public String videoId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The null check keeps videoId non-null, so isEmpty in onCreateView cannot fail.
        if (args != null && args.getString("param1") != null) {
            videoId = args.getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_video, container, false);
        View watch = view.findViewById(R.id.watch_video);
        watch.setVisibility(videoId.isEmpty() ? View.GONE : View.VISIBLE);
        watch.setOnClickListener(new ActivityClickListener(13, this));
        return view;
    }
}
