/*
 * Full-screen dialog that shows one exercise's name and description above a tab strip tied to a
 * ViewPager of TabsPagerAdapter pages. onCreateDialog reads the Exercise from the arguments and
 * gets the activity-scoped WorkoutViewModel before any view exists. onCreateView wraps the content
 * in a FrameLayout so that inflateContent can later replace it in place, and onViewCreated then
 * wires up the pager, the tabs and the texts. The instance is retained, and a configuration change
 * rebuilds the content inside the same container instead of recreating the fragment. Dismissing
 * the dialog sets the view model's paused flag to false.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.model.Exercise;

import pages.TabsPagerAdapter;

import app.listener.WorkoutViewModel;

import app.ui.callback.ActivityClickListener;

public class ExerciseTabsFragment extends DialogFragment implements View.OnClickListener {
    public Exercise exercise;
    public TextView subtitleText;
    public TabLayout tabLayout;
    public TextView titleText;
    public ViewPager viewPager;
    public WorkoutViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dialog takes its style from a theme resource id, and setRetainInstance keeps this
        // object and its fields alive across activity recreation.
        setStyle(DialogFragment.STYLE_NORMAL, 2132083824);
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The container is created in code rather than inflated, so its children can be replaced
        // later without changing the fragment's root view.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        inflateContent(layoutInflater, frameLayout);
        return frameLayout;
    }

    @Override
    public final void onDestroyView() {
        // keep a retained dialog from being dismissed when its view is torn down
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched on every start, so the dialog covers the whole screen rather
            // than the theme's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The new adapter uses the child fragment manager, so the pager's pages belong to this
        // dialog; setupWithViewPager then builds the tabs from the adapter's pages.
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(this, getChildFragmentManager(), 1);
        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.titleText.setText(this.exercise.name);
        this.subtitleText.setText(this.exercise.description);
    }

    @Override
    public final void onClick(View view) {
        // The id matches the close view that inflateContent looks up.
        if (view.getId() == 2131361953) {
            dismiss();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // getView() is the FrameLayout from onCreateView. Refilling it discards the old pager,
        // tabs and texts, so the adapter and texts must be set again on the new views.
        inflateContent(LayoutInflater.from(getActivity()), (ViewGroup) getView());
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(this, getChildFragmentManager(), 1);
        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.titleText.setText(this.exercise.name);
        this.subtitleText.setText(this.exercise.description);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clears the paused flag in the view model shared through the activity, for whatever
        // observes it.
        this.viewModel.setPaused(Boolean.FALSE);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // onCreateDialog runs before onCreateView, so viewModel and exercise are ready by the time
        // onViewCreated reads them.
        this.viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        if (getArguments() != null) {
            // Without arguments exercise stays null, and onViewCreated dereferences it.
            this.exercise = getArguments().getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    public final void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Earlier content is cleared first. inflate with a non-null root attaches the layout to
        // viewGroup and returns viewGroup, so the lookups below search the new children.
        viewGroup.removeAllViewsInLayout();
        View view = layoutInflater.inflate(2131558521, viewGroup);
        this.titleText = view.findViewById(2131362776);
        this.subtitleText = view.findViewById(2131362775);
        this.tabLayout = view.findViewById(2131362656);
        this.viewPager = view.findViewById(2131362900);
        View closeButton = view.findViewById(2131361953);
        // The listener is attached only when the inflated layout contains the close view.
        if (closeButton != null) {
            closeButton.setOnClickListener(new ActivityClickListener(7, this));
        }
    }
}
