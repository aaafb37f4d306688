/* Stand-in for the Play Billing client (not served here): a call's result. Codes as
 * in Play Billing: 0 OK, 1 user canceled, 7 item already owned. */
package results;

public final class BillingResponse {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
