/*
 * Handles the text-to-speech engine's start-up result for one AudioAppManager. On success it
 * applies the given language, if one is given, and sets ttsReady so playNext may speak; on failure
 * nothing changes.
 */
package app.data;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final String language;
    public final AudioAppManager manager;

    public TtsInitListener(AudioAppManager manager, String language) {
        this.manager = manager;
        this.language = language;
    }

    @Override
    public final void onInit(int status) {
        AudioAppManager manager = this.manager;

        if (status == TextToSpeech.SUCCESS) {
            // setLanguage's result is not checked, so ttsReady is set even when the language is
            // unsupported.
            if (!this.language.isEmpty()) {
                manager.tts.setLanguage(new Locale(this.language));
            }
            Log.d("AudioAppManager", "Play tts ready! ");
            manager.ttsReady = true;
        }
    }
}
