package unnamed;

/**
 * One string extra of a screen to open.
 */
public final class IntentExtra {
    public String key;
    public String value;
}
