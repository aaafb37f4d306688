/* Stand-in for Firebase Remote Config (not served here): one set of config values. */
package configdata;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject values;

    private ConfigSnapshot(JSONObject values) {
        this.values = values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();

        public ConfigSnapshot build() throws JSONException {
            return new ConfigSnapshot(new JSONObject(configs.toString()));
        }
    }
}
