// Stand-in for Firebase Remote Config: nothing is fetched, so every value comes from the in-app defaults (setDefaultsAsync).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final ConfigGetParameterHandler HANDLER = new ConfigGetParameterHandler();
    private static FirebaseRemoteConfig instance;

    /** The parameter handler holding the active and the default configs. */
    public final ConfigGetParameterHandler getHandler = HANDLER;

    protected FirebaseRemoteConfig() {
    }

    /**
     * Needs no FirebaseApp here, unlike Firebase's getInstance, which throws while the default app
     * is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the defaults from an XML resource of entry/key/value elements. */
    public void setDefaultsAsync(int resourceId) {
        // Runs at once and returns nothing; Firebase's setDefaultsAsync returns a Task and applies
        // the defaults in the background.
        JSONObject defaults = new JSONObject();
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText().trim();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException | JSONException e) {
            // Throws here; Firebase's defaults parser logs the error and keeps the entries it read
            // so far.
            throw new IllegalArgumentException("Remote config defaults could not be read", e);
        } finally {
            parser.close();
        }
        getHandler.defaultConfigsCache.put(new ConfigContainer(defaults));
    }

    public void setDefaultsAsync(Map<String, Object> defaultsMap) {
        JSONObject defaults = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        getHandler.defaultConfigsCache.put(new ConfigContainer(defaults));
    }

    public boolean getBoolean(String key) {
        return getHandler.getBoolean(key);
    }

    public long getLong(String key) {
        return getHandler.getLong(key);
    }

    public String getString(String key) {
        return getHandler.getString(key);
    }
}
