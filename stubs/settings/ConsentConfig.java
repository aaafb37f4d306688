/* Stand-in for the User Messaging Platform consent SDK (not served here): the debug settings. */
package settings;

import java.util.List;

public final class ConsentConfig {
    public final int mode;
    public final List<String> deviceIds;

    public ConsentConfig(int mode, List<String> deviceIds) {
        this.mode = mode;
        this.deviceIds = deviceIds;
    }
}
