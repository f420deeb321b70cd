// Stand-in for Firebase Remote Config ConfigContainer (configsJson = the configs as JSON, values as strings).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configs) {
        this.configsJson = configs;
    }
}
