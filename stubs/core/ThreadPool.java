/* Stand-in for the User Messaging Platform consent SDK (not served here): the request executor,
 * which runs each request on the main thread's queue. */
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadPool implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
