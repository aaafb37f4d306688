/* Stand-in for Firebase Remote Config (not served here): the fetch settings kept between runs. */
package configdata;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences prefs;

    public ConfigMetadata(Context context) {
        this.prefs = context.getSharedPreferences("remote_config_metadata", 0);
    }
}
