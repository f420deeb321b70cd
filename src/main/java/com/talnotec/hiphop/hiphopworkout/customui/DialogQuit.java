/*
 * Asks whether to leave the current workout. The shared PauseViewModel is fetched in onCreateView.
 * No sets it to not paused, Quit calls finish on H(), and both then call dismiss. onDismiss sets
 * it to not paused again, so the view model ends up unpaused however the dialog closes.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.hiphop.hiphopworkout.R;

import viewmodel.PauseViewModel;

public class DialogQuit extends DialogFragment implements View.OnClickListener {

    public PauseViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_quit_workout, parent, false);
        // Fetched before binding so that onClick and onDismiss find it set. Because it comes from
        // ViewModelProvider over H(), it is the same instance DialogDemoWorkout gets from that
        // owner.
        this.viewModel = new ViewModelProvider(this.H()).get(PauseViewModel.class);
        ButterKnife.a(contentView, this);
        return contentView;
    }

    /** Quit ends the workout screen; either answer closes the dialog. */
    @Override
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_no_quit) {
            viewModel.setPaused(false);
        } else if (view.getId() == R.id.btn_quit) {
            H().finish();
        }
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        viewModel.setPaused(false);
    }
}
