/* Stand-in for the Play Billing client (not served here): subscription update settings
 * of a purchase flow (none here). */
package billingapi;

public final class UpdateParams {
}
