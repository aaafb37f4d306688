/* Stand-in for the Play services Tasks API, under the names the app calls: the main-thread executor. */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskThreads {
    public static final Executor MAIN = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
