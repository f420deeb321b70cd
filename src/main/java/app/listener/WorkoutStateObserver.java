/*
 * Handles changes to the workout screen's LiveData, one Observer class serving several sources
 * chosen by kind: 0 takes a pause flag, 1 a track name, 2 a volume, and any other value a music on
 * or off flag. Each branch works on the WorkoutActivity's own fields. Pausing and resuming share
 * lastTickTime and pausedDuration. The music branches share musicPlayer, and each releases the old
 * player before making a new one. Each branch casts value to its expected type, so kind must match
 * the observed LiveData.
 */
package app.listener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;

import app.data.AudioAppManager;
import app.planner.WorkoutFragment;
import app.planner.WorkoutReadyFragment;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import java.util.Calendar;

public final class WorkoutStateObserver implements Observer {
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutStateObserver(WorkoutActivity activity , int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // A null value throws on unboxing at the check below.
                Boolean paused = (Boolean) value;
                activity.getClass();
                if (paused) {
                    if (activity.isRunning) {
                        // Marks when the pause began, only while the workout is running.
                        activity.lastTickTime = Calendar.getInstance().getTimeInMillis();
                    }
                    // Timers are cancelled, not paused; resuming calls reloadContent and refreshUi
                    // instead. A failed lookup or cast is printed, and the audio below is still
                    // silenced.
                    try {
                        WorkoutFragment rest = (WorkoutFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");

                        if (rest != null) {
                            CountDownTimer timer = rest.timer;

                            if (timer != null) {
                                timer.cancel();
                            }
                            rest.binding.videoView.pause();
                        }
                        WorkoutReadyFragment ready =
                                (WorkoutReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");

                        if (ready != null) {
                            CountDownTimer timer = ready.countdownTimer;

                            if (timer != null) {
                                timer.cancel();
                            }
                            ready.videoView.pause();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    AudioAppManager audio = activity.speechHelper;

                    // speechEnabled is set true on pause and false on resume. Speech or sound in
                    // progress is stopped, not paused.
                    audio.speechEnabled = true;
                    TextToSpeech tts = audio.tts;

                    if (tts.isSpeaking()) {
                        tts.stop();
                    }
                    MediaPlayer player = audio.mediaPlayer;

                    if (player.isPlaying()) {
                        player.stop();
                    }
                } else {
                    if (activity.isRunning) {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        long pausedDuration = activity.pausedDuration;

                        // Adds this pause to the running total. Example: paused at 10,000 ms and
                        // resumed at 13,500 ms with 2,000 ms already stored gives 13,500 - 10,000
                        // + 2,000 = 5,500.
                        activity.pausedDuration = timeInMillis - activity.lastTickTime + pausedDuration;
                    }
                    try {
                        WorkoutFragment rest = (WorkoutFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");

                        if (rest != null) {
                            rest.reloadContent();
                        }
                        WorkoutReadyFragment ready =
                                (WorkoutReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");

                        if (ready != null) {
                            ready.refreshUi();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    activity.speechHelper.speechEnabled = false;
                }
                break;
            case 1:
                String name = (String) value;
                MediaPlayer previous = activity.musicPlayer;

                if (previous != null) {
                    previous.release();
                }
                // getIdentifier returns 0 when no raw resource has this name, so no new player is
                // made and no music plays.
                int trackId = activity.getResources().getIdentifier(name,"raw",
                        activity.getPackageName());

                if (trackId > 0) {
                    activity.musicPlayer = MediaPlayer.create(activity, trackId);
                    // The track loops, with the same settings volume on the left and right
                    // channels.
                    activity.musicPlayer.setLooping(true);
                    activity.musicPlayer.setVolume(activity.settings.getMusicVolume(), activity.settings.getMusicVolume());
                    activity.musicPlayer.start();
                }
                break;
            case 2:
                Float volume = (Float) value;
                MediaPlayer player = activity.musicPlayer;

                if (player != null) {
                    player.release();
                }
                // The player is rebuilt, not adjusted. The track name comes from the saved
                // BACK_GROUND_MUSIC preference, default song_1, and the volume is read again from
                // settings.
                int savedTrackId = activity.getResources().getIdentifier(
                        ((SharedPreferences)activity.settings.u).getString("BACK_GROUND_MUSIC",
                                "song_1"), "raw", activity.getPackageName());

                if (savedTrackId > 0) {
                    activity.musicPlayer = MediaPlayer.create(activity, savedTrackId);
                    activity.musicPlayer.setLooping(true);
                    activity.musicPlayer.setVolume(activity.settings.getMusicVolume(), activity.settings.getMusicVolume());
                    activity.musicPlayer.start();
                }
                break;
            default:
                Boolean start = (Boolean) value;
                activity.getClass();
                // Starting replaces any existing player with the saved track. Stopping only
                // releases it. A saved name with no raw resource leaves no player.
                if (start) {
                    MediaPlayer oldPlayer = activity.musicPlayer;

                    if (oldPlayer != null) {
                        oldPlayer.release();
                    }
                    int track = activity.getResources().getIdentifier(
                                ((SharedPreferences)activity.settings.u).getString("BACK_GROUND_MUSIC","song_1"),
                        "raw", activity.getPackageName());
                    // MediaPlayer.create also returns null when the player cannot be created, so
                    // the check below covers that case too.
                    MediaPlayer mediaPlayer = track > 0 ? MediaPlayer.create(activity, track) : null;

                    activity.musicPlayer = mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setLooping(true);
                        activity.musicPlayer.setVolume(activity.settings.getMusicVolume() , activity.settings.getMusicVolume());
                        activity.musicPlayer.start();
                    }
                } else {
                    MediaPlayer oldPlayer = activity.musicPlayer;
                    if (oldPlayer != null) {
                        oldPlayer.release();
                    }
                }
                break;
        }
    }
}
