/* Stand-in for Firebase Remote Config (not served here): the config settings. */
package configsettings;

public final class SettingsBuilder {
    public long seconds;
}
