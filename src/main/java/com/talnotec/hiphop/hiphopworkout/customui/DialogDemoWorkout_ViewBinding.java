/*
 * Binds DialogDemoWorkout's four views and its close button to the views found in a given source
 * view, and undoes this on unbind. The constructor looks up each id in source and stores the
 * result in the target's public fields. It then attaches a DemoCloseClickListener to btn_close.
 * unbind clears those fields and the listener, and it nulls target so that the binding can only be
 * undone once.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.R;

import r2.c_2;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
    public DialogDemoWorkout_ViewBinding(DialogDemoWorkout target, View source) {
        this.target = target;
        target.mExerciseName = c_2.a(c_2.b(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = c_2.a(c_2.b(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mTabLayout = c_2.a(c_2.b(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = c_2.a(c_2.b(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = c_2.b(source, R.id.btn_close, "method 'onClick'");
        // The close button is kept so unbind can take its listener off later. Without it, the
        // listener would stay attached to the view.
        this.closeButton= view;
        view.setOnClickListener(new DemoCloseClickListener(target));
    }
    public View closeButton;
    private DialogDemoWorkout target;

    /** Clears the bound fields and the close listener; a second call throws. */
    @Override
    public void unbind() {
        DialogDemoWorkout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a second unbind hit the null
        // check and throw.
        this.target = null;
        target.mExerciseName = null;
        target.mExerciseDescription = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
