/* Stand-in for the FFmpeg runner library (its Android binary can't run here): hears a command's
 * return code, 0 for success. */
package ffmpeg;

public interface CommandCallback {
    void onCommandFinished(int returnCode);
}
