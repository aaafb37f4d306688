/* Stand-in for the FFmpeg Android wrapper library (its binary can't run here): the error it
 * raises. */
package com.github.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception {
    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
