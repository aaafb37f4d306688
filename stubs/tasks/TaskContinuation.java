/* Stand-in for the Play services Tasks API (not served here): Continuation. */
package tasks;

public interface TaskContinuation {
    Object getToken(PendingTask task) throws Exception;
}
