/* Stand-in for the Play Billing client (not served here): the bundled immutable list's
 * iterator type. */
package collect;

public interface ListCursor {
}
