/*
 * Click handler for the onboarding buttons, with kind choosing the action. It advances
 * activity.currentPage and the view pager together, and every path past the last page goes through
 * openSetup.
 */
package onboarding;

import android.content.Intent;
import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;

/**
 * Buttons of the onboarding screen: 1 (the "Next" text) moves to the next page and, on the last
 * page, starts the first setup; 0 (the "Skip" text) skips straight to the first setup.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final BoardingActivity activity;
    public final int kind;

    public OnboardingClickListener(BoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BoardingActivity activity = this.activity;
        switch (kind) {
            case 1:
                // currentPage is kept in step with the pager by hand. With three titles, Next on
                // page 0 moves to 1, Next on page 1 moves to 2, and Next on page 2 opens setup.
                if (activity.currentPage < activity.pageTitleIds.length - 1) {
                    activity.currentPage++;
                    ((CustomViewPager) activity.binding.fifth).setCurrentItem(activity.currentPage);
                } else {
                    openSetup(activity);
                }
                break;
            // Every kind other than 1 skips straight to setup.
            default:
                openSetup(activity);
                break;
        }
    }

    /**
     * The setup screen replaces the whole task, so back from it does not return to onboarding.
     */
    public static void openSetup(BoardingActivity activity) {
        Intent intent = new Intent(activity, UserFirstSetupActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity already in the task before the
        // setup screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
