/* Stand-in for the FFmpeg runner library (its Android binary can't run here): a running command's
 * statistics, processed being the milliseconds of media written so far. */
package progress;

public final class ProgressInfo {
    public final long processed;

    public ProgressInfo(long processed) {
        this.processed = processed;
    }
}
