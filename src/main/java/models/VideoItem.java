package models;

import java.io.Serializable;

/**
 * A video file in the download folder, or a list row standing for an ad or the footer (by name).
 */
public class VideoItem implements Serializable {
    public String path;
    public String name;
    /** Readable size such as "1.5 MB". */
    public String size;
    /** Milliseconds since the epoch, from File.lastModified. */
    public long dateModified;
}
