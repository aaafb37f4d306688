/* Stand-in for the Play Billing client (not served here): BillingFlowParams.Builder,
 * under the name the app calls it by. */
package app.work.data;

import java.util.ArrayList;

import billingapi.UpdateParams;
import flow.FlowParams;

public final class FlowBuilder {
    public final int kind;
    public UpdateParams updateParams;
    public ArrayList productParamsList;

    public FlowBuilder(int kind) {
        this.kind = kind;
    }

    public FlowParams build() {
        if (productParamsList == null || productParamsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new FlowParams(productParamsList, updateParams);
    }
}
