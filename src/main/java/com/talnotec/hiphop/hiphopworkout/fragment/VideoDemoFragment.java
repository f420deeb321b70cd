package com.talnotec.hiphop.hiphopworkout.fragment;

import app.planner.ExerciseVideoFragment;

/** "Video" page of the exercise detail pager: the exercise's YouTube video (argument "param1"). */
public class VideoDemoFragment extends ExerciseVideoFragment {
}
