/*
 * Binds a PauseDialog to its inflated layout. It finds and casts the video view, three text views
 * and the ad banner into the dialog's fields, and wires the resume image to a ResumeClickListener.
 * unbind nulls those fields and detaches the resume listener, and it must run only once after the
 * constructor.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.hiphop.hiphopworkout.R;

import r2.ViewFinder;

public class PauseDialog_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the resume listener, since the resume image has no field on the
   * dialog.
   */
  public View resumeView;

  private PauseDialog target;

  public PauseDialog_ViewBinding(PauseDialog pauseDialog, View source) {
    this.target = pauseDialog;
    View view;
    pauseDialog.mVideoView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    pauseDialog.mExerciseName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    pauseDialog.mExerciseCount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    pauseDialog.mProgress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    pauseDialog.mAdBanner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // The resume image is bound only for its click, which goes through ResumeClickListener to
    // PauseDialog.onClick.
    view = ViewFinder.findRequiredView(source, R.id.img_resume, "method 'onClick'");
    resumeView = view;
    view.setOnClickListener(new ResumeClickListener(pauseDialog));
  }

  /** Clears the bound fields and the resume listener; a second call throws. */
  @Override
  public void unbind() {
    PauseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;
    target.mVideoView = null;
    target.mExerciseName = null;
    target.mExerciseCount = null;
    target.mProgress = null;
    target.mAdBanner = null;
    // The listener is detached before the reference is dropped; the order matters because nulling
    // resumeView first would leave nothing to call setOnClickListener on.
    resumeView.setOnClickListener(null);
    resumeView = null;
  }
}
