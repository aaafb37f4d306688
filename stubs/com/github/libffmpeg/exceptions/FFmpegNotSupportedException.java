/* Stand-in for the FFmpeg Android wrapper library (its binary can't run here): the error it
 * raises. */
package com.github.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
