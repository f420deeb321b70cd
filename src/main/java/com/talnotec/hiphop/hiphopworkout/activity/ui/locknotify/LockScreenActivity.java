/*
 * Displays a screen over the device lock screen. onCreate enables show-when-locked in a way that
 * depends on the API level, inflates the layout, verifies nine child views and keeps five of them
 * in a FragmentHistoryBinding. It then posts a LockScreenClock task to a main-thread Handler and
 * attaches LockScreenClickListener to the splash image, unlock button and notify layout. onDestroy
 * drops anything still queued on that Handler, and dismissKeyguardAndOpenSplash leaves this screen
 * for SplashActivity.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.locknotify;

import app.support.ActivityHelper;

import app.data.FragmentHistoryBinding;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.LockScreenClock;

import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import compat.KeyguardHelper;

import lockscreen.LockScreenClickListener;

public class LockScreenActivity extends AppCompatActivity {
    /**
     * Filled only after all nine lookups succeed; its fields are cast back to ImageView, TextView
     * and LinearLayout when the listeners are attached.
     */
    public FragmentHistoryBinding binding;
    /**
     * Created in onCreate and set to null in onDestroy, so it is null before setup and after
     * teardown.
     */
    public Handler handler;
    /**
     * Gives 24-hour hours and minutes, using the locale that was current when the activity was
     * constructed.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Gives the full weekday name, the full month name and a two-digit day of month, in that same
     * locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 and up go through ActivityHelper.showWhenLocked; older versions set
        // FLAG_SHOW_WHEN_LOCKED and FLAG_ALLOW_LOCK_WHILE_SCREEN_ON on the window instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ActivityHelper.showWhenLocked(this);
        } else {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
        View view = getLayoutInflater().inflate(2131558446, null, false);
        // viewId is updated before each lookup so that the exception at the end reports whichever
        // view was missing.
        int viewId = 2131361969;
        TextView buttonUnlock = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (buttonUnlock != null) {
            viewId = 2131362200;
            // This ImageView and the three TextViews with consecutive IDs are only required to
            // exist; none of them is kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                viewId = 2131362204;
                ImageView splash = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (splash != null) {
                    viewId = 2131362298;
                    LinearLayout lockNotifyLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (lockNotifyLayout != null) {
                        viewId = 2131362691;
                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                            viewId = 2131362692;
                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                viewId = 2131362693;
                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = 2131362760;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (firstText != null) {
                                        viewId = 2131362861;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (secondText != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new FragmentHistoryBinding(root, buttonUnlock, splash, lockNotifyLayout, firstText, secondText, 4);
                                            setContentView(root);

                                            // A no-argument Handler binds to the looper of the
                                            // calling thread, which here is the main thread, so
                                            // posted work runs on the UI thread.
                                            handler = new Handler();
                                            // The task runs after onCreate returns. The three
                                            // listeners that follow share one class and are told
                                            // apart only by the index 0, 1 or 2 passed with this
                                            // activity.
                                            handler.post(new LockScreenClock(28, this));

                                            ((ImageView) binding.splash).setOnClickListener(new LockScreenClickListener(this, 0));
                                            ((TextView) binding.buttonUnlock).setOnClickListener(new LockScreenClickListener(this, 1));
                                            ((LinearLayout) binding.lockNotifyLayout).setOnClickListener(new LockScreenClickListener(this, 2));
                                            Log.d("HAHA", "LockScreenActivity create");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; viewId holds the failing ID, which
        // getResourceName turns into a name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied on each focus gain, so the navigation bar is hidden
        // again whenever the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // handler is still null if onCreate threw before reaching the handler setup, and this
        // check avoids a NullPointerException in that case.
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including a
            // LockScreenClock task that is still queued.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Finishes this screen, asks for the keyguard to be dismissed on API 26 and up, then starts
     * SplashActivity; finish only schedules teardown, so the activity can still request dismissal
     * and start the next activity right after it. NEW_TASK with CLEAR_TASK starts the splash in a
     * fresh task, clearing any activities already in it, and below API 26 the splash is started
     * without a dismissal request.
     */
    public final void dismissKeyguardAndOpenSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            KeyguardHelper.requestDismissKeyguard(keyguardManager, LockScreenActivity.this);
        }
        this.startActivity(intent);
    }
}
