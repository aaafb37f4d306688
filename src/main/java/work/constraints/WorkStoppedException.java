/*
 * A CancellationException that carries an int code, set once at construction, with no message.
 */
package work.constraints;

import java.util.concurrent.CancellationException;

public final class WorkStoppedException extends CancellationException {
    public final int code;

    public WorkStoppedException(int code) {
        this.code = code;
    }
}
