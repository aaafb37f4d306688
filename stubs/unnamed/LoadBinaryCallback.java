/* Stand-in for the older screens' FFmpeg wrapper library (its load-binary response handler; the
 * library isn't served). */
package unnamed;

/**
 * Hears whether the FFmpeg binary can run on this device.
 */
public interface LoadBinaryCallback {
    void onSuccess();

    void onFailure();
}
