/* Stand-in for Chaquopy's Python runtime (not served here): it records that Python was started;
 * the app runs no Python code. */
package com.chaquo.python;

public final class Python {
    public abstract static class Platform {
    }

    private static Python instance;

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized void start(Platform platform) {
        if (instance != null) {
            throw new IllegalStateException("Python already started");
        }
        instance = new Python();
    }
}
