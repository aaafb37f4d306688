package logging;

/**
 * Ends a log line with an ad index or state and writes it.
 */
public final class LogHelper {
    public static void appendAndLog(int value, StringBuilder sb) {
        sb.append(value);
        DebugLog.log(sb.toString());
    }
}
