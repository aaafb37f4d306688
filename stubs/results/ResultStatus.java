/* Stand-in for the User Messaging Platform consent SDK (not served here): an error's code and
 * message. */
package results;

public final class ResultStatus {
    public final int code;
    public final String message;

    public ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
