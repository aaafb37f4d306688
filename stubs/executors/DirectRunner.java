/* Stand-in for the Play services Tasks API, under the names the app calls: the executor that runs at once. */
package executors;

import java.util.concurrent.Executor;

public enum DirectRunner implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
