/* Stand-in for the Play services Tasks API, under the names the app calls: Continuation. */
package tasks;

public interface TaskContinuation {
    Object getToken(PendingTask task) throws Exception;
}
