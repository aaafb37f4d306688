/*
 * Client for the AppSet.API definition, which is built once in the static block. requestInfo first
 * runs the availability check against a fixed number. When that check returns 0, it builds a
 * TaskCall with the AppSet ID feature and an action bound to this client and runs it through
 * execute. Otherwise it returns an already-failed result.
 */
package appset;

import android.content.Context;

import api.ApiClient;
import api.ApiOptionsHolder;
import api.ClientSettings;
import api.StatusException;
import app.work.data.ApiDefinition;
import appsetid.AppSetFeatures;
import appsetid.AppSetIdSource;
import availability.AvailabilityChecker;
import callbacks.IndexedCallback;
import calls.TaskCall;
import clients.ClientFactory;
import helpers.DisplayUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import tasks.AsyncResult;

public final class AppSetClient extends ApiClient implements AppSetIdSource {
    public static final ApiDefinition API;
    public final Context context;
    public final AvailabilityChecker availability;

    static {
        IndexedCallback callback = new IndexedCallback(11);
        ClientFactory factory = new ClientFactory(1);
        API = new ApiDefinition("AppSet.API", factory, callback, 7);
    }

    public AppSetClient(Context context, AvailabilityChecker availability) {
        super(context, API, ApiOptionsHolder.NONE, ClientSettings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final AsyncResult requestInfo() {
        AvailabilityChecker checker = this.availability;
        Context context = this.context;
        if (checker.check(context, 212800000) == 0) {
            TaskCall call = new TaskCall();
            call.features = new Feature[]{AppSetFeatures.ID};
            call.action = new IndexedCallback(21, this);
            // execute receives a second TaskCall built from this one together with its features,
            // enabled flag and callId.
            call.enabled = false;
            call.callId = 27601;
            return execute(0, new TaskCall(call, (Feature[]) call.features, call.enabled, call.callId));
        }
        // Any nonzero check result skips the call; the Status here is built with 17 and no further
        // details.
        return DisplayUtils.failedResult(new StatusException(new Status(17, null, null, null)));
    }
}
