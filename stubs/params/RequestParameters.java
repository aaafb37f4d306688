/* Stand-in for the User Messaging Platform consent SDK (not served here): the request's
 * parameters, holding its debug settings. */
package params;

import holders.ViewHolderFactory;

public final class RequestParameters {
    public final Object debugSettings;

    public RequestParameters(ViewHolderFactory holder) {
        this.debugSettings = holder.value;
    }
}
