/* Stand-in for the Play services Tasks API (not served here): SuccessContinuation. */
package tasks;

public interface TaskSuccessContinuation {
    PendingTask continueOnSuccess(Object result) throws Exception;
}
