/*
 * Serves three layouts with one class. Each constructor fills its own group of fields plus root
 * and layoutId, and the other groups stay null, so layoutId is what tells a reader which group is
 * usable.
 */
package binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View bindings of three screens in one class, told apart by the layout number passed last: 13 the
 * first-open language choice, 14 the custom-workout list, 15 the weekly-goal editor.
 */
public final class LanguageFirstOpenBinding {
    /**
     * Stored as passed. No constructor checks that it matches the views given, so the 13, 14 and
     * 15 pairing is kept only by whoever calls the constructors.
     */
    public final int layoutId;
    /**
     * Object because it is a ConstraintLayout for 13 and a RelativeLayout for 14 and 15; users
     * cast it.
     */
    public final Object root;

    // 13: language choice
    public ImageView buttonNext;
    public FrameLayout nativeAdsViewLanguage;
    public RecyclerView recycleView;

    // 14: my workouts
    public AdView adBanner;
    public FloatingActionButton addButton;
    public RecyclerView workoutList;

    // 15: weekly goal
    public Button button;
    public NumberPicker picker;
    public Spinner spinner;

    public LanguageFirstOpenBinding(ConstraintLayout root, ImageView buttonNext, FrameLayout nativeAdsViewLanguage,
            RecyclerView recycleView, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.buttonNext = buttonNext;
        this.nativeAdsViewLanguage = nativeAdsViewLanguage;
        this.recycleView = recycleView;
    }

    /**
     * The two RelativeLayout constructors differ only in the second parameter, AdView here and
     * Button in the next one. Overload resolution picks between them by that parameter.
     */
    public LanguageFirstOpenBinding(RelativeLayout root, AdView adBanner, FloatingActionButton addButton,
            RecyclerView workoutList, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.adBanner = adBanner;
        this.addButton = addButton;
        this.workoutList = workoutList;
    }

    public LanguageFirstOpenBinding(RelativeLayout root, Button button, NumberPicker picker, Spinner spinner,
            int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.button = button;
        this.picker = picker;
        this.spinner = spinner;
    }
}
