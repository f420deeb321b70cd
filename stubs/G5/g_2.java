// Stand-in for Firebase Remote Config ConfigContainer (b = the configs as JSON, values as strings).
package G5;

import org.json.JSONObject;

public final class g_2 {
    public final JSONObject b;

    public g_2(JSONObject configs) {
        this.b = configs;
    }
}
