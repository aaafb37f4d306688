package logging;

import com.bumptech.glide.e_2;

/**
 * Ends a log line with an ad index or state and writes it.
 */
public final class LogHelper {
    public static void appendAndLog(int value, StringBuilder sb) {
        sb.append(value);
        e_2.f(sb.toString());
    }
}
