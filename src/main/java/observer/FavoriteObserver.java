/*
 * A single Observer class whose onChanged branches on the kind given at construction and casts
 * host to the matching screen. Three kinds pass the observed value, a native ad object, to
 * ResultCallback.showNativeAd together with that screen's ad container. The last branch turns the
 * value into a favourite flag and updates the star button. The kind must match the host's class,
 * or the cast fails.
 */
package observer;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.DoneActivity;

import app.food.callbacks.ResultCallback;

/**
 * Observer for several screens, picked by kind: 0 BoardingActivity, 3 DoneActivity and 27
 * UserFirstSetupActivity show the native ad held by the application; 29 FoodDetailActivity shows
 * the food's favourite flag.
 */
public final class FavoriteObserver implements Observer<Object> {
    public final int kind;
    public final Object host;

    public FavoriteObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                BoardingActivity activity = (BoardingActivity) host;
                // The binding field is cast to FrameLayout because showNativeAd places the ad
                // inside that container.
                ResultCallback.showNativeAd(activity, (FrameLayout) activity.binding.first, value);
                break;
            }
            case 3: {
                DoneActivity activity = (DoneActivity) host;
                ResultCallback.showNativeAd(activity, (FrameLayout) activity.binding.nativeAdFrame, value);
                break;
            }
            case 27: {
                UserFirstSetupActivity activity = (UserFirstSetupActivity) host;
                ResultCallback.showNativeAd(activity, (FrameLayout) activity.binding.nativeAdContainer, value);
                break;
            }
            case 29:
            // Every kind other than 0, 3 and 27 lands here, so such an observer must be attached
            // with a FoodDetailActivity host.
            default: {
                // Example: a stored 1 gives favorite true, the filled star and isModified true;
                // null or 0 gives the empty star and false.
                FoodDetailActivity activity = (FoodDetailActivity) host;
                // The column comes back as a Boolean or as its stored 0/1; a missing row is false.
                boolean favorite = value instanceof Boolean ? (Boolean) value
                        : value instanceof Number && ((Number) value).intValue() != 0;
                // The toggle button writes the inverse of this flag.
                activity.isModified = favorite;
                ((ImageView) activity.binding.addButton).setImageResource(favorite
                        ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
                break;
            }
        }
    }
}
