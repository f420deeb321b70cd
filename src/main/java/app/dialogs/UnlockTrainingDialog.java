/*
 * Inflates the unlock layout and wires its two buttons to the host activity, never to the dialog
 * itself. Both buttons act on requireActivity(), so the result for request 1112 arrives in the
 * activity's onActivityResult.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;

/**
 * Shown over a premium-only plan for a user who is not a premium member. It cannot be cancelled:
 * "Join premium" opens PremiumActivity for result 1112 (the preview screen closes this dialog on
 * that result); "Back" leaves the locked plan.
 */
public class UnlockTrainingDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches no longer dismiss the dialog, so the user must use one
        // of the two buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unlock_training, container, false);
        view.findViewById(R.id.unlock_premium).setOnClickListener(v ->
                requireActivity().startActivityForResult(new Intent(requireActivity(), PremiumActivity.class), 1112));
        // Finishing the whole activity, not just dismissing the dialog, takes the user away from
        // the locked plan.
        view.findViewById(R.id.unlock_back).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
