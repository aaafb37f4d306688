/* Stand-in for the User Messaging Platform consent SDK (not served here): runs consent requests. */
package core;

public final class TaskRunner {
    public final Object executor = new ThreadPool();
    public final AdsCore core;

    public TaskRunner(AdsCore core) {
        this.core = core;
    }
}
