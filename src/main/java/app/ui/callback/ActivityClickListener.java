/*
 * Routes clicks from many screens through a single View.OnClickListener. The int type chosen at
 * construction picks one branch of the switch in onClick. That branch casts target to the one
 * class it expects and acts on it: it forwards to the target's own handler, dismisses or cancels a
 * dialog, starts another activity, or commits settings, often logging a Firebase Analytics event
 * first. Several branches also switch on view.getId(), so one instance can serve several views of
 * the same screen. Both fields are final, so an instance keeps its branch and target for its whole
 * life.
 */
package app.ui.callback;

import app.listener.CustomWorkoutDialogShowListener;
import app.listener.NavigationFinishTask;
import app.listener.WorkoutDialogClickListener;
import app.planner.ExerciseVideoFragment;
import app.planner.Refreshable;

import ads.AdManager;

import app.dialogs.ConfirmDialog;
import app.dialogs.ExerciseTabsFragment;
import app.dialogs.FeedbackDialog;
import app.dialogs.VideoDialogFragment;
import app.dialogs.WeightUnitDialog;

import app.planner.WorkoutFragment;


import app.model.Exercise;
import app.model.Reminder;


import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ShoppingListActivity;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.home.HomeFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.DoneActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;
import com.talnotec.hiphop.hiphopworkout.fragment.BMIFragment;
import com.talnotec.hiphop.hiphopworkout.receiver.AlarmReceiver;

import androidx.appcompat.app.AppCompatDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;

import database.DatabaseHelper;

import dialog.AlertDialogBuilder;
import actions.ClickableComponent;
import com.google.android.material.textfield.ClearTextEndIcon;
import com.google.android.material.textfield.DropdownMenuEndIcon;
import com.google.android.material.textfield.PasswordToggleEndIcon;


import app.food.callbacks.FoodListFragment;

import app.profile.ProfileViewModel;
import app.setup.SetupAdCallback;

import app.ui.adapter.ExerciseSelectAdapter;
import app.ui.adapter.ExerciseSelectHolder;
import app.ui.adapter.WeekGoalAdapter;

/**
 * Click listener shared by many screens; {@code type} selects the handler and
 * {@code target} is the screen or component it acts on.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Values 0 to 26 each have their own case. Any other value, negative ones included, runs the
     * default branch.
     */
    public final int type;
    /**
     * Nothing checks the runtime class here, so a mismatched target only fails when the first
     * click arrives.
     */
    public final Object target;

    /**
     * The runtime class of target must match the class that the case for type casts to, or onClick
     * throws ClassCastException.
     */
    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every branch returns as soon as its work is done, so no case falls through into the next
     * one.
     */
    @Override
    public final void onClick(View view) {
        // Stays empty unless the setup branch finishes from step 4. It is then logged as the
        // Remind value, so any other finish logs an empty string.
        String formattedTime = "";
        switch (type) {
            case 0:
                ((PremiumActivity) target).onClick(view);
                return;
            case 1:
                DoneActivity doneActivity = (DoneActivity) target;
                int id = view.getId();
                // Only btn_done reacts; any other view id in this branch returns without doing
                // anything.
                if (id == R.id.btn_done) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(doneActivity).logEvent("click_btn_share_scr_done", bundle);
                    // The flag is raised before the app is left for the share chooser.
                    AppOpenManager.getInstance().skipNextResume = true;
                    try {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The plain-text body is a store listing URL built from getPackageName()
                        // at click time.
                        String shareBody = "https://play.google.com/store/apps/details?id=" + doneActivity.getPackageName();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        doneActivity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) target;
                AlertDialogBuilder builder = new AlertDialogBuilder(myWorkoutActivity);
                // Inflated with a null parent, so the layout's root LayoutParams are not applied
                // until the dialog hosts the view.
                View dialogView = LayoutInflater.from(myWorkoutActivity).inflate(R.layout.dialog_edit_name, null);
                NumberPicker numberPicker = dialogView.findViewById(R.id.edtPassword);
                // Together with the next line, this keeps the picker's state out of its parent's
                // saved hierarchy while leaving its own state saving on.
                numberPicker.setSaveFromParentEnabled(false);
                numberPicker.setSaveEnabled(true);
                // Range is 1 to 60 and starts at 28. With wrap on, scrolling past 60 comes back to
                // 1.
                numberPicker.setMinValue(1);
                numberPicker.setMaxValue(60);
                numberPicker.setValue(28);
                // Blocking descendant focus keeps the picker's inner text field from taking focus,
                // so the value changes only by scrolling and no keyboard opens for it.
                numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                numberPicker.setWrapSelectorWheel(true);
                EditText editText = dialogView.findViewById(R.id.edtName);
                // The inflated view is assigned through builder.params directly rather than
                // through a setter.
                builder.params.view = dialogView;
                builder.setPositiveButton(myWorkoutActivity.getString(R.string.add), new WorkoutDialogClickListener(0));
                builder.setNegativeButton(myWorkoutActivity.getString(R.string.cancel), null);
                AlertDialog dialog = builder.create();
                // The show listener receives the name field, the picker, the activity and the
                // dialog itself, so it can work with them once the dialog is on screen.
                dialog.setOnShowListener(new CustomWorkoutDialogShowListener(editText, numberPicker, myWorkoutActivity, dialog));
                dialog.show();
                return;
            case 3:
                PreviewActivity previewActivity = (PreviewActivity) target;
                int id2 = view.getId();
                // Start resumes from the saved progressCount and Restart starts from 0. Any other view keeps
                // whatever START value the extras already hold.
                if (id2 == R.id.btn_start) {
                    previewActivity.extras.putInt("START", previewActivity.progressCount);
                } else if (id2 == R.id.txt_restart) {
                    previewActivity.extras.putInt("START", 0);
                }
                // The interstitial path needs prefsHolder.D() to be true and the remote config
                // flag "inter_start" to be true, and it hands
                // NavigationFinishTask(previewActivity, 0) to the ad call. Otherwise
                // startWorkout() runs at once. Either way, the START extra has already been set
                // above.
                if (previewActivity.prefsHolder.D() && FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
                    AdManager.getInstance().showInterstitial(previewActivity, new NavigationFinishTask(previewActivity, 0));
                    return;
                } else {
                    previewActivity.startWorkout();
                    return;
                }
            case 4:
                WeekActivity weekActivity = (WeekActivity) target;
                // Opens whichever day currentDay holds at click time.
                weekActivity.openDay(weekActivity.currentDay);
                return;
            case 5:
                // The target here is the adapter, and the adapter's fragment field supplies the
                // context used to start HistoryActivity.
                Fragment planFragment = ((WeekGoalAdapter) target).fragment;
                planFragment.startActivity(new Intent(planFragment.getActivity(), HistoryActivity.class));
                return;
            case 6:
                ExerciseSelectHolder exerciseSelectHolder = (ExerciseSelectHolder) target;
                int position = exerciseSelectHolder.getAdapterPosition();
                // getAdapterPosition() returns -1 (RecyclerView.NO_POSITION) when the holder has
                // no bound position, and such clicks are ignored.
                if (position != -1) {
                    ExerciseSelectAdapter exerciseSelectAdapter = exerciseSelectHolder.adapter;
                    Exercise exercise = (Exercise) exerciseSelectAdapter.exercises.get(position);
                    // Premium exercises are only usable by premium members
                    if (exercise.premiumLevel != 1 || exerciseSelectAdapter.videoLoader.B()) {
                        // root_layout toggles the selection, play opens the detail screen, and any
                        // other id does nothing.
                        int id3 = view.getId();
                        if (id3 == R.id.root_layout) {
                            CompoundButton compoundButton = exerciseSelectHolder.checkBox;
                            // The checked state is read before it is toggled further down, so
                            // "unchecked" here means this click adds the exercise.
                            if (!compoundButton.isChecked()) {
                                SelectExerciseActivity selectExerciseActivity = exerciseSelectAdapter.selectActivity;
                                if (selectExerciseActivity != null) {
                                    // The list stores exercise.index, not the adapter position.
                                    // Tapping the same row twice therefore adds the index and then
                                    // removes it.
                                    selectExerciseActivity.addedActions.add(Integer.valueOf(exercise.index));
                                    ActionBar ads = selectExerciseActivity.ads;
                                    if (ads != null) {
                                        // The title is the list size followed by the actions
                                        // string; for example, two added exercises give "2 " plus
                                        // that string.
                                        ads.setTitle(selectExerciseActivity.addedActions.size() + " " + selectExerciseActivity.getString(R.string.actions));
                                    }
                                }
                            } else {
                                SelectExerciseActivity selectExerciseActivity2 = exerciseSelectAdapter.selectActivity;
                                if (selectExerciseActivity2 != null) {
                                    // Example: with addedActions [3, 7] and exercise index 7,
                                    // indexOf gives 1, remove(1) leaves [3], and the title count
                                    // becomes 1.
                                    int exerciseIndex = exercise.index;
                                    // indexOf boxes the int and searches by value, then removal
                                    // goes by that position. Calling remove(exerciseIndex)
                                    // directly would remove by position instead.
                                    int index = selectExerciseActivity2.addedActions.indexOf(exerciseIndex);
                                    // A missing index (-1) leaves the list unchanged, but the
                                    // title is still refreshed.
                                    if (index >= 0) {
                                        selectExerciseActivity2.addedActions.remove(index);
                                    }
                                    ActionBar ads2 = selectExerciseActivity2.ads;
                                    if (ads2 != null) {
                                        ads2.setTitle(selectExerciseActivity2.addedActions.size() + " " + selectExerciseActivity2.getString(R.string.actions));
                                    }
                                }
                            }
                            // The toggle runs even when selectActivity is null, so the checkbox
                            // can flip without any list being updated.
                            compoundButton.setChecked(!compoundButton.isChecked());
                            boolean[] selected = exerciseSelectAdapter.selected;
                            int selectedIndex = exercise.index;
                            // selected is indexed by exercise.index, so its length must exceed the
                            // largest exercise index or this throws
                            // ArrayIndexOutOfBoundsException.
                            selected[selectedIndex] = compoundButton.isChecked();
                            return;
                        }
                        if (id3 != R.id.play) {
                            return;
                        }
                        SelectExerciseActivity selectExerciseActivity3 = exerciseSelectAdapter.selectActivity;
                        if (selectExerciseActivity3 != null) {
                            Intent intent = new Intent(selectExerciseActivity3, ExerciseDetailActivity.class);
                            Bundle bundle2 = new Bundle();
                            // The detail screen gets the Parcelable at exercise.index from the
                            // activity's own exercises list, stored under "ExerciseObject", not
                            // from the adapter's list.
                            bundle2.putParcelable("ExerciseObject", (Parcelable) selectExerciseActivity3.exercises.get(exercise.index));
                            intent.putExtras(bundle2);
                            selectExerciseActivity3.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    // Reached only when premiumLevel is 1 and videoLoader.B() is false. The
                    // literal 0 duration equals Toast.LENGTH_SHORT, and PremiumActivity is then
                    // started for result with request code 1111.
                    Toast.makeText(exerciseSelectAdapter.context, "Please join premium member!", 0).show();
                    Activity activity = exerciseSelectAdapter.selectActivity;
                    if (activity != null) {
                        activity.startActivityForResult(new Intent(activity, PremiumActivity.class), 1111);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((ExerciseTabsFragment) target).dismiss();
                return;
            case 8:
                FeedbackDialog feedbackDialog = (FeedbackDialog) target;
                Bundle bundle3 = new Bundle();
                // If getStars() returns a fractional value, the int cast truncates it; for
                // example, 3.5 is logged as 3.
                bundle3.putInt("RATE", (int) feedbackDialog.ratingBar.getStars());
                bundle3.putString("Feedback", feedbackDialog.feedbackInput.getText().toString());
                // The star count and the typed feedback go out under one event before the dialog
                // is dismissed.
                FirebaseAnalytics.getInstance(feedbackDialog.getContext()).logEvent("click_submit_scr_rating_feedback", bundle3);
                feedbackDialog.dismiss();
                return;
            case 9:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                // Only btn_add dismisses; any other id leaves the dialog open.
                if (view.getId() == R.id.btn_add) {
                    confirmDialog.dismiss();
                }
                return;
            case 10:
                VideoDialogFragment videoDialogFragment = (VideoDialogFragment) target;
                videoDialogFragment.dismiss();
                // The paused flag is set to FALSE after dismissal, so whatever observes viewModel
                // sees playback as not paused once the dialog closes.
                videoDialogFragment.viewModel.setPaused(Boolean.FALSE);
                return;
            case 11:
                BMIFragment bmiFragment = (BMIFragment) target;
                switch (view.getId()) {
                    case R.id.txtSaveButton:
                    case R.id.weightText:
                    case R.id.wh_check_weight_input:
                        // Three ids share this branch. getActivity() must be non-null here, so the
                        // fragment has to be attached when the click arrives.
                        new WeightUnitDialog().show(bmiFragment.getActivity().getSupportFragmentManager(), "enter_weight");
                        return;
                    case R.id.txtheightimperialHeight:
                        // Height unit codes set here are 0 for txtheightimperialHeight, 1 for
                        // txtheightmetricHeight and 2 for txtweightimperialwh, and each one
                        // redraws through updateViews().
                        bmiFragment.settings.setHeightUnit(0);
                        bmiFragment.updateViews();
                        return;
                    case R.id.txtheightmetricHeight:
                        bmiFragment.settings.setHeightUnit(1);
                        bmiFragment.updateViews();
                        return;
                    case R.id.txtweightimperialwh:
                        bmiFragment.settings.setHeightUnit(2);
                        bmiFragment.updateViews();
                        return;
                    case R.id.txtweightimperialweight:
                        // Unlike the height cases, the weight unit cases also call
                        // listener.refresh() when a listener is set, before updateViews().
                        bmiFragment.settings.setWeightInKg(true);
                        Refreshable refreshable = bmiFragment.listener;
                        if (refreshable != null) {
                            refreshable.refresh();
                        }
                        bmiFragment.updateViews();
                        return;
                    case R.id.txtweightmetricwh:
                        bmiFragment.settings.setWeightInKg(false);
                        Refreshable refreshable2 = bmiFragment.listener;
                        if (refreshable2 != null) {
                            refreshable2.refresh();
                        }
                        bmiFragment.updateViews();
                        return;
                    default:
                        return;
                }
            case 12:
                ((WorkoutFragment) target).onClick(view);
                return;
            case 13:
                ExerciseVideoFragment videoFragment = (ExerciseVideoFragment) target;
                // An empty id does nothing, so no intent is built around a bare scheme.
                if (videoFragment.videoId.isEmpty()) {
                    return;
                }
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoFragment.videoId));
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoFragment.videoId));
                // Prefer the YouTube app, fall back to the browser
                try {
                    videoFragment.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    videoFragment.startActivity(intent3);
                    return;
                }
            case 14:
                AppCompatDialog cancellable = (AppCompatDialog) target;
                // cancel() is used rather than dismiss(), so any cancel listener set on the dialog
                // also runs.
                cancellable.cancel();
                return;
            case 15:
                ClickableComponent owner = (ClickableComponent) target;
                owner.performClickAction();
                return;
            case 16:
                DietActivity dietActivity = (DietActivity) target;
                Bundle bundle4 = new Bundle();
                // The event is logged before ShoppingListActivity starts.
                FirebaseAnalytics.getInstance(dietActivity).logEvent("click_shopping_list_scr_diet", bundle4);
                dietActivity.startActivity(new Intent(dietActivity, ShoppingListActivity.class));
                return;
            case 17:
                SetGoalActivity setGoalActivity = (SetGoalActivity) target;
                ((SharedPreferences.Editor) setGoalActivity.settings.v).putInt("GOAL_OF_WEEK", setGoalActivity.goalOfWeek).commit();
                ((SharedPreferences.Editor) setGoalActivity.settings.v).putInt("FIRST_DAY_OF_WEEK", setGoalActivity.firstDayOfWeek).commit();
                // The activity's own launch intent is reused as the result data, with RESULT=false
                // added, and RESULT_OK is returned just before finish().
                Intent intent4 = setGoalActivity.getIntent();
                intent4.putExtra("RESULT", false);
                setGoalActivity.setResult(Activity.RESULT_OK, intent4);
                setGoalActivity.finish();
                return;
            case 18:
                ((SharedPreferences.Editor) ((SplashActivity) target).prefsHelper.v).putBoolean("OK_SPLASH", false).commit();
                return;
            case 19:
                UserFirstSetupActivity userFirstSetupActivity = (UserFirstSetupActivity) target;
                Bundle bundle5 = new Bundle();
                FirebaseAnalytics.getInstance(userFirstSetupActivity).logEvent("click_next_scr_setup", bundle5);
                // currentStep counts from 0. Values 0 to 3 advance the pager, and 4 or above
                // finishes setup.
                int step = userFirstSetupActivity.currentStep;
                if (step < 4) {
                    if (step == 2) {
                        // Validate body measurements in kg and cm; imperial input is converted first
                        ProfileViewModel profileViewModel = userFirstSetupActivity.viewModel;
                        boolean isMetric = profileViewModel.isMetric;
                        float weight = profileViewModel.weight;
                        if (!isMetric) {
                            // Example: 150 lb × 0.453592 gives about 68.04 kg.
                            weight *= 0.453592f;
                        }
                        ProfileViewModel profileViewModel2 = userFirstSetupActivity.viewModel;
                        // Imperial height converts as inches × 2.54 plus feet × 30.48; for
                        // example, 5 ft 10 in gives 25.4 + 152.4 = 177.8 cm.
                        float height = profileViewModel2.isMetric ? profileViewModel2.height : (float) ((profileViewModel2.inches * 2.54d) + (profileViewModel2.height * 30.48d));
                        // Both bounds pass, so 15 and 200 kg are accepted while 14.9 is not. On
                        // failure the toast appends the kg value and the step does not advance.
                        if (weight < 15.0f || weight > 200.0f) {
                            Toast.makeText(userFirstSetupActivity, userFirstSetupActivity.getString(R.string.weight_invalid) + String.valueOf(weight), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // 80 to 250 cm is accepted. On failure the toast adds the cm value after a
                        // space and the screen stays on step 2.
                        if (height < 80.0f || height > 250.0f) {
                            Toast.makeText(userFirstSetupActivity, userFirstSetupActivity.getString(R.string.height_invalid) + " " + String.valueOf(height), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Runs only after both checks pass. It stores the unit flag from isMetric,
                        // recomputes the height in cm, and then commits CURRENT_WEIGHT in kg.
                        userFirstSetupActivity.adHelper.setWeightInKg(userFirstSetupActivity.viewModel.isMetric);
                        SettingsHelper prefs = userFirstSetupActivity.adHelper;
                        ProfileViewModel profileViewModel3 = userFirstSetupActivity.viewModel;
                        float height2 = profileViewModel3.isMetric ? profileViewModel3.height : (float) ((profileViewModel3.inches * 2.54d) + (profileViewModel3.height * 30.48d));
                        prefs.setHeight(height2);
                        SettingsHelper prefs2 = userFirstSetupActivity.adHelper;
                        ProfileViewModel profileViewModel4 = userFirstSetupActivity.viewModel;
                        boolean isMetric2 = profileViewModel4.isMetric;
                        float weight2 = profileViewModel4.weight;
                        if (!isMetric2) {
                            weight2 *= 0.453592f;
                        }
                        ((SharedPreferences.Editor) prefs2.v).putFloat("CURRENT_WEIGHT", weight2).commit();
                    }
                    // The step is incremented before the ad load and the title update, so the
                    // title shows currentStep + 1 of 5. For example, leaving step 0 shows step 2
                    // of 5 and moves the pager to index 1.
                    int nextStep = userFirstSetupActivity.currentStep + 1;
                    userFirstSetupActivity.currentStep = nextStep;
                    // Native ads load only when adHelper.D(), adHelper.s() and the remote config
                    // flag "native_step" are all true. SetupAdCallback(userFirstSetupActivity, 0)
                    // is passed to receive the result.
                    if (userFirstSetupActivity.adHelper.D() && userFirstSetupActivity.adHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_step")) {
                        AdManager.getInstance().loadNativeAds(userFirstSetupActivity, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", new SetupAdCallback(userFirstSetupActivity, 0));
                    }
                    // setupAds() runs on every advance, whether or not native ads were requested.
                    userFirstSetupActivity.setupAds();
                    ((TextView) userFirstSetupActivity.binding.titleText).setText(userFirstSetupActivity.getString(R.string.step) + " " + (userFirstSetupActivity.currentStep + 1) + "/5");
                    ((CustomViewPager) userFirstSetupActivity.binding.viewPager).setCurrentItem(userFirstSetupActivity.currentStep);
                } else {
                    // A reminder is created only when finishing from step exactly 4; a higher step
                    // skips it but still completes setup.
                    if (step == 4) {
                        // Daily reminder on every day of the week
                        Reminder reminder = new Reminder();
                        reminder.type = 1;
                        // 127 is 2^7 − 1, so the seven low bits are all set.
                        reminder.repeatDays = 127;
                        // Example: hour 7 and minute 5 format as "07:05". formattedTime gets the
                        // same string as reminder.time, for the analytics bundle below.
                        formattedTime = String.format("%02d:%02d", Integer.valueOf(userFirstSetupActivity.viewModel.hour), Integer.valueOf(userFirstSetupActivity.viewModel.minute));
                        reminder.time = String.format("%02d:%02d", Integer.valueOf(userFirstSetupActivity.viewModel.hour), Integer.valueOf(userFirstSetupActivity.viewModel.minute));
                        // The database id is stored on the reminder before setAlarm, so the alarm
                        // is scheduled with the saved id.
                        reminder.id = DatabaseHelper.getInstance(userFirstSetupActivity).addReminder(reminder);
                        AlarmReceiver.setAlarm(userFirstSetupActivity, reminder);
                        ((SharedPreferences.Editor) userFirstSetupActivity.adHelper.v).putBoolean("IS_SET_REMINDER", true).commit();
                    }
                    ((SharedPreferences.Editor) userFirstSetupActivity.adHelper.v).putBoolean("IS_FIRST_OPEN", false).commit();
                    // IS_FIRST_OPEN is committed as false before the analytics bundle is built.
                    Bundle bundle6 = new Bundle();
                    // USER_GENDER is stored as a string; "1", which is also the default when
                    // unset, logs Female and any other integer logs Male. A non-numeric value
                    // makes Integer.valueOf throw NumberFormatException, and the same holds for
                    // USER_AGE with its default "0".
                    bundle6.putString("Gender", Integer.valueOf(((SharedPreferences) userFirstSetupActivity.adHelper.u).getString("USER_GENDER", "1")).intValue() == 1 ? "Female" : "Male");
                    bundle6.putInt("YearOld", Integer.valueOf(((SharedPreferences) userFirstSetupActivity.adHelper.u).getString("USER_AGE", "0")));
                    bundle6.putFloat("Weight", userFirstSetupActivity.adHelper.getWeightKg());
                    // Missing values fall back to 175.0f for CURRENT_HEIGHT and 10 for
                    // PUSH_UP_LEVEL.
                    bundle6.putFloat("Height", ((SharedPreferences) userFirstSetupActivity.adHelper.u).getFloat("CURRENT_HEIGHT", 175.0f));
                    bundle6.putInt("PushUpLevel", ((SharedPreferences) userFirstSetupActivity.adHelper.u).getInt("PUSH_UP_LEVEL", 10));
                    bundle6.putString("Remind", formattedTime);
                    FirebaseAnalytics.getInstance(userFirstSetupActivity).logEvent("scr_setup_finish", bundle6);
                    // Unlike the step path, the interstitial call here has no condition;
                    // SetupAdCallback(userFirstSetupActivity, 1) is handed to it.
                    AdManager.getInstance().showInterstitial(userFirstSetupActivity, new SetupAdCallback(userFirstSetupActivity, 1));
                    return;
                }
                return;
            case 20:
                ClearTextEndIcon endIconDelegate = (ClearTextEndIcon) target;
                EditText editText2 = endIconDelegate.editText;
                // A null editText ends the branch without refreshing the icon state.
                if (editText2 != null) {
                    Editable text = editText2.getText();
                    if (text != null) {
                        // The text is cleared before refreshIconState() runs.
                        text.clear();
                    }
                    endIconDelegate.refreshIconState();
                    return;
                }
                return;
            case 21:
                ((DropdownMenuEndIcon) target).showHideDropdown();
                return;
            case 22:
                PasswordToggleEndIcon toggleDelegate = (PasswordToggleEndIcon) target;
                TextView textView = toggleDelegate.editText;
                if (textView != null) {
                    // getSelectionEnd() gives -1 when there is no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.editText;
                    // A currently masked field becomes plain text through a null method; any other
                    // state, including no method at all, becomes masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.editText.setTransformationMethod(null);
                    }
                    // setTransformationMethod moves the cursor, so the saved end position is
                    // restored; a value of -1 is skipped.
                    if (selectionEnd >= 0) {
                        toggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the change, so it matches the new masking.
                    toggleDelegate.refreshIconState();
                    return;
                }
                return;
            case 23:
                FoodActivity foodActivity = (FoodActivity) target;
                Bundle bundle7 = new Bundle();
                FirebaseAnalytics.getInstance(foodActivity).logEvent("click_learn_more_scr_food", bundle7);
                Intent intent5 = new Intent(foodActivity, LearnMoreActivity.class);
                // The day currently selected in FoodActivity is passed under "DATE".
                intent5.putExtra("DATE", foodActivity.selectedDay);
                foodActivity.startActivity(intent5);
                return;
            case 24:
                Fragment foodListFragment = (FoodListFragment) target;
                // Both food branches open AddFoodActivity; this one starts it from the fragment,
                // using its activity as context.
                foodListFragment.startActivity(new Intent(foodListFragment.getActivity(), AddFoodActivity.class));
                return;
            case 25:
                MyFoodActivity myFoodActivity = (MyFoodActivity) target;
                myFoodActivity.startActivity(new Intent(myFoodActivity, AddFoodActivity.class));
                return;
            case 26:
                Fragment homeFragment = (HomeFragment) target;
                int id5 = view.getId();
                // Handles btnSkip, history and newWorkout, and ignores any other id.
                // Navigation.findNavController(view) needs the view to sit inside a navigation
                // host, or it throws IllegalStateException.
                if (id5 == R.id.btnSkip) {
                    Bundle bundle10 = new Bundle();
                    FirebaseAnalytics.getInstance(homeFragment.getContext()).logEvent("scr_home_nav_to_food", bundle10);
                    Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_navigation_102, null);
                    return;
                } else if (id5 == R.id.history) {
                    homeFragment.startActivity(new Intent(homeFragment.getActivity(), HistoryActivity.class));
                    return;
                } else {
                    if (id5 != R.id.newWorkout) {
                        return;
                    }
                    Bundle bundle11 = new Bundle();
                    FirebaseAnalytics.getInstance(homeFragment.getContext()).logEvent("scr_home_nav_to_custom_workout", bundle11);
                    Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_navigation_101, null);
                    return;
                }
            default:
                LanguageFirstOpenActivity languageFirstOpenActivity = (LanguageFirstOpenActivity) target;
                // An empty selection skips the save and the event, but the navigation below still
                // runs.
                if (!languageFirstOpenActivity.languageAdapter.getSelectedLanguage().isEmpty()) {
                    SettingsHelper prefs3 = languageFirstOpenActivity.settings;
                    ((SharedPreferences.Editor) prefs3.v).putString("ST_LANGUAGE", languageFirstOpenActivity.languageAdapter.getSelectedLanguage()).commit();
                    Bundle bundle12 = new Bundle();
                    bundle12.putString("language_code", languageFirstOpenActivity.languageAdapter.getSelectedLanguage());
                    FirebaseAnalytics.getInstance(languageFirstOpenActivity).logEvent("click_choice_scr_language", bundle12);
                }
                Intent intent7 = new Intent(languageFirstOpenActivity, BoardingActivity.class);
                // NEW_TASK together with CLEAR_TASK makes BoardingActivity the only activity in a
                // fresh task.
                intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                languageFirstOpenActivity.startActivity(intent7);
                ((androidx.lifecycle.MutableLiveData) ((FitnessApplication) languageFirstOpenActivity.getApplicationContext()).dependencies.languageEvent).postValue(null);
                languageFirstOpenActivity.finish();
                return;
        }
    }
}
