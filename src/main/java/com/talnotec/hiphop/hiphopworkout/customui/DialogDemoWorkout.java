/*
 * Shows a full-screen dialog describing one Exercise, with a two-tab pager holding a video demo
 * and an animation demo. onCreateDialog reads the exercise from the EXERCISE_OBJECT argument and
 * gets a PauseViewModel through ViewModelProvider. s0 and onConfigurationChanged then fill the
 * name, description and pager from that exercise, so the argument must be set before the dialog is
 * shown. The close button reaches onClick through DemoCloseClickListener, and every dismissal sets
 * the shared view model back to not paused.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.fragment.VideoDemoFragment;

import viewmodel.PauseViewModel;

import app.planner.AnimationDemoFragment;

import app.model.Exercise;

public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {

    /**
     * These four views are set by DialogDemoWorkout_ViewBinding from dialog_demo_layout. They are
     * null again after unbind.
     */
    @BindView
    public TextView mExerciseName;
    @BindView
    public TextView mExerciseDescription;
    @BindView
    public TabLayout mTabLayout;
    @BindView
    public ViewPager mViewPager;

    /**
     * Taken from the EXERCISE_OBJECT argument. It stays null when no arguments were given, yet s0,
     * onConfigurationChanged and the pager all read from it.
     */
    public Exercise exercise;

    /**
     * Obtained through ViewModelProvider over H(), so anything that asks the same owner for
     * PauseViewModel gets this same instance. DialogQuit does this too.
     */
    public PauseViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        viewModel = new ViewModelProvider(H()).get(PauseViewModel.class);
        Bundle mArgs = this.mArguments;
        if (mArgs != null) {
            exercise = (Exercise) mArgs.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N0(R.style.full_screen_dialog);
        E0(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated into a fresh FrameLayout that is returned as the root.
        // onConfigurationChanged can then clear and refill this same container without replacing
        // the fragment's view.
        ViewGroup contentView = new FrameLayout(H());
        contentView.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.dialog_demo_layout, contentView);
        // Sets the annotated fields and the close-button click on the views just inflated.
        ButterKnife.a(rootView, this);
        return contentView;
    }

    @Override
    public final void s0(Bundle savedInstanceState, View view) {
        //Setup Pager
        DemoPagerAdapter demoPagerAdapter = new DemoPagerAdapter(I());
        // Each setup makes a new adapter, so both pages come from DemoPagerAdapter.getItem.
        // setupWithViewPager then takes the tab labels from getPageTitle.
        mViewPager.setAdapter(demoPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Needs exercise to be non-null, meaning the dialog was given the EXERCISE_OBJECT
        // argument.
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = mDialog;

        // When a dialog exists and N() holds, its dismiss message is dropped before the base
        // teardown runs.
        if ((dialog != null) && N()) {
            mDialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Only btn_close is handled, and any other id does nothing.
        if (view.getId() == R.id.btn_close) {
            K0(false, false);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Rebuilds the content in place inside the existing mView container: it removes the old
        // children, re-inflates the layout, rebinds the fields, and repeats the pager and text
        // setup from s0. This way the new views show the same exercise.
        LayoutInflater inflater = LayoutInflater.from(H());
        ViewGroup contentView = (ViewGroup) mView;
        contentView.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.dialog_demo_layout, contentView);
        ButterKnife.a(rootView, this);
        DemoPagerAdapter demoPagerAdapter = new DemoPagerAdapter(I());
        mViewPager.setAdapter(demoPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        Y = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs however the dialog closes, so observers of the shared PauseViewModel always see it
        // unpaused afterward.
        viewModel.setPaused(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = mDialog;
        if (dialog != null) {
            // Stretches the window to fill the screen in both directions. This happens after the
            // base onStart on every start.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Builds the two demo pages from the enclosing dialog's exercise. getItem and getPageTitle
     * must agree: position 0 is Video and position 1 is Animation.
     */
    public final class DemoPagerAdapter extends q0_2 {
        public DemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int i) {
            // Position 1 gets exercise.animation under key param1. Every other position, which
            // here means only 0, gets exercise.video under key video_demo. A new fragment is built
            // on each call.
            if (i == 1) {
                String data = exercise.animation;
                Fragment fragment = new AnimationDemoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", data);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                String data = exercise.video;
                Fragment fragment = new VideoDemoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_demo", data);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public final int getCount() {
            // Fixed at two pages, matching the two branches in getItem.
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Any position other than 0 is labelled Animation, in line with getItem sending only
            // position 1 to the animation page.
            if (position == 0)
                return "Video";
            return "Animation";
        }
    }
}
