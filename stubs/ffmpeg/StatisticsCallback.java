/* Stand-in for the FFmpeg runner library (its Android binary can't run here): hears how far a
 * running command has got. */
package ffmpeg;

import progress.ProgressInfo;

public interface StatisticsCallback {
    void updateProgress(ProgressInfo progress);
}
