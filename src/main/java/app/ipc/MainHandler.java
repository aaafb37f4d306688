/*
 * Thin Handler subclass whose constructors bind it to a given Looper, with or without a callback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends android.os.Handler {
    public MainHandler(Looper looper, int flags) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback cb) {
        super(looper, cb);
    }
}
