/*
 * Shows one onboarding page. newInstance puts the title and description string ids and the image
 * file name into the fragment arguments, so they survive when the fragment is recreated.
 * onCreateView reads them back, sets the texts and has Glide load the picture from the app's
 * assets.
 */
package onboarding;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talnotec.hiphop.hiphopworkout.R;

/**
 * One onboarding page: a picture from the assets folder, a title and a description.
 */
public class OnboardingPageFragment extends Fragment {

    public static OnboardingPageFragment newInstance(int titleId, String imageName, int descriptionId) {
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        Bundle args = new Bundle();
        args.putInt("TITLE", titleId);
        args.putString("IMAGE", imageName);
        args.putInt("DESCRIPTION", descriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_page, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so pages must come from newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.onboarding_page_title)).setText(args.getInt("TITLE"));
        ((TextView) view.findViewById(R.id.onboarding_page_description)).setText(args.getInt("DESCRIPTION"));
        Glide.with(this).load(Uri.parse("file:///android_asset/" + args.getString("IMAGE")))
                .into((ImageView) view.findViewById(R.id.onboarding_page_image));
        return view;
    }
}
