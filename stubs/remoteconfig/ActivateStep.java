/* Stand-in for Firebase Remote Config (not served here): the activate step after a fetch. */
package remoteconfig;

import app.transport.Toolkit;
import tasks.PendingTask;
import tasks.TaskSuccessContinuation;

public final class ActivateStep implements TaskSuccessContinuation {
    public final RemoteConfig remoteConfig;

    public ActivateStep(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public PendingTask continueOnSuccess(Object result) {
        return Toolkit.completed(remoteConfig.activate());
    }
}
