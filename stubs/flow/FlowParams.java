/* Stand-in for the Play Billing client (not served here): a purchase flow's products. */
package flow;

import java.util.List;

import billingapi.UpdateParams;

public final class FlowParams {
    public final List productParamsList;
    public final UpdateParams updateParams;

    public FlowParams(List productParamsList, UpdateParams updateParams) {
        this.productParamsList = productParamsList;
        this.updateParams = updateParams;
    }
}
