package billingui;

/**
 * The screen that a subscription restore reports to.
 */
public final class SubscriptionHolder {
    public final Object owner;

    public SubscriptionHolder(Object owner) {
        this.owner = owner;
    }
}
