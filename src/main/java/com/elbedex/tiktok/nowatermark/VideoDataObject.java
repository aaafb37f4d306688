/*
 * Holds one listed video's full path, file name, last-modified time in milliseconds and
 * preformatted size text. It is Serializable, so instances can travel in intents and bundles.
 */
package com.elbedex.tiktok.nowatermark;

import java.io.Serializable;

public class VideoDataObject implements Serializable {
    public long dateTaken;
    public String videoFullPath;
    public String videoName;
    public String videoSize;

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long t) {
        this.dateTaken = t;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

}
