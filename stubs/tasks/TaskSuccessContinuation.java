/* Stand-in for the Play services Tasks API, under the names the app calls: SuccessContinuation. */
package tasks;

public interface TaskSuccessContinuation {
    PendingTask continueOnSuccess(Object result) throws Exception;
}
