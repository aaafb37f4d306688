package unnamed;

/**
 * Hears whether the FFmpeg binary can run on this device.
 */
public interface LoadBinaryCallback {
    void onSuccess();

    void onFailure();
}
