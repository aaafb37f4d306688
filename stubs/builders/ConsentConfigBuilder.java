/* Stand-in for the User Messaging Platform consent SDK (not served here): builds the debug
 * settings (geography mode and test devices). */
package builders;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import settings.ConsentConfig;

public final class ConsentConfigBuilder {
    public int mode;
    public List<String> deviceIds = new ArrayList<>();

    public ConsentConfigBuilder(Context context) {
    }

    public ConsentConfig build() {
        return new ConsentConfig(mode, new ArrayList<>(deviceIds));
    }
}
