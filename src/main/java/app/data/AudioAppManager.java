/*
 * Keeps a queue of text entries and voices them one at a time. speak appends to the queue,
 * speakNow stops whatever is playing and leaves its text as the only entry, and playNext takes the
 * head when neither output is busy. For each entry it takes, playNext looks for a recorded mp3
 * under the app's files directory, at a path built from getAudioPath plus the md5 hex of the text,
 * and plays it with the MediaPlayer. Otherwise it hands the text to TextToSpeech once ttsReady is
 * set, which TtsInitListener does after the engine starts.
 */
package app.data;

import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import app.planner.CompletionListener;
import app.tasks.DelayedTask;

import java.io.File;
import java.util.LinkedList;
import java.util.Locale;

public final class AudioAppManager {

    public WorkoutActivity activity;
    public Handler handler;
    public DelayedTask pendingRequest;
    /**
     * Raw list of String entries: speak and speakNow add at the tail, and playNext removes from
     * the head.
     */
    public LinkedList queue;
    public boolean speechEnabled;
    public Locale locale;
    public boolean male;
    public MediaPlayer mediaPlayer;
    public TextToSpeech tts;
    /**
     * Set by TtsInitListener on a successful engine start; until then, entries without a recording
     * are not spoken.
     */
    public boolean ttsReady;
    public boolean isSpeaking;
    public boolean isInitializing;

    /**
     * Both outputs are null-checked here, so this may run before the player or the engine exists.
     */
    public final void speakNow(String text) {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            this.tts.stop();
        }

        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }

        // Clearing first drops every pending entry, so the given text is the next one playNext
        // takes.
        this.queue.clear();
        this.queue.add(text);
    }

    public final String getAudioPath() {
        StringBuilder builder = new StringBuilder();
        builder.append("audio/");

        // The path is built from the locale. For example, language "de" with male set gives
        // "audio/de/male", and Chinese for China gives "audio/zh_CN/male".
        String[] parts = this.locale.toString().split("_");
        // Only the first two underscore-separated parts are kept, so any variant part is dropped.
        Locale loc = (parts.length > 1) ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);

        String langCode;
        if (loc.getLanguage().contains("zh")) {
            langCode = loc.getLanguage() + "_" + loc.getCountry();
        } else {
            // Other languages are cut to two letters, so a three-letter code such as "fil" becomes
            // "fi".
            langCode = loc.getLanguage().substring(0, 2);
        }

        builder.append(langCode);
        builder.append("/");
        builder.append(this.male ? "male" : "female");
        return builder.toString();
    }

    /**
     * Plays at most one queued entry per call, and only when neither the player nor the speech
     * engine is busy. Unlike speakNow, this assumes both are non-null.
     */
    public final void playNext() {
        WorkoutActivity activity = this.activity;
        LinkedList queue = this.queue;
        if (!queue.isEmpty()) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (!mediaPlayer.isPlaying()) {
                TextToSpeech textToSpeech = this.tts;
                if (!textToSpeech.isSpeaking()) {
                    String next;
                    try {
                        next = queue.size() > 0 ? (String) queue.pop() : "";
                        if (!next.isEmpty()) {
                            // For language "de" and male, an entry resolves to "audio/de/male/<md5
                            // hex of the text>.mp3", relative to the files directory.
                            String audioPath = this.getAudioPath() + "/" + com.bumptech.glide.TextHash.md5Hex(next) + ".mp3";
                            boolean hasAudio;
                            try {
                                hasAudio = new File(activity.getFilesDir(), audioPath).exists();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                hasAudio = false;
                            }

                            // prefer a bundled recording, fall back to text-to-speech
                            if (hasAudio) {
                                // reset returns the player to its idle state, which setDataSource
                                // needs when an earlier file was loaded.
                                mediaPlayer.reset();
                                Log.d("AudioAppManager", "Play audio: " + audioPath);
                                mediaPlayer.setDataSource(new File(activity.getFilesDir(), audioPath).getAbsolutePath());
                                // prepare blocks until the file is ready, so start can follow at
                                // once.
                                mediaPlayer.prepare();
                                mediaPlayer.start();
                                mediaPlayer.setOnCompletionListener(new CompletionListener(4, this));
                            } else if (this.ttsReady) {
                                // If there is no file and speech is not ready, the popped entry
                                // is lost.
                                textToSpeech.speak(next, TextToSpeech.QUEUE_ADD, null, "");
                            }
                        }
                    } catch (Exception e) {
                        // The entry was popped before anything could fail, so a failed play is
                        // only logged and the entry is not put back.
                        e.printStackTrace();
                        Log.d("AudioAppManager", "Play Exception: " + e.toString());
                    }
                }
            }
        }
    }

    /**
     * Appends without interrupting current playback; nothing plays until playNext runs.
     */
    public final void speak(String text) {
        this.queue.add(text);
    }
}
