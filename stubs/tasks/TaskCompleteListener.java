/* Stand-in for the Play services Tasks API (not served here): OnCompleteListener. */
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
