/* Stand-in for the older screens' FFmpeg wrapper library (its execute response handler; the
 * library isn't served). */
package unnamed;

/**
 * Hears an FFmpeg command: its start, output lines, success or failure with the output, and end.
 */
public interface ExecuteResponseHandler {
    void onStart();

    void onProgress(String output);

    void onSuccess(String output);

    void onFailure(String output);

    void onFinish();
}
