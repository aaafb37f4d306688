/* Stand-in for the Play services Tasks API, under the names the app calls: OnCompleteListener. */
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
