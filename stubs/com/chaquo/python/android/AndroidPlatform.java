/* Stand-in for Chaquopy's Python runtime (not served here): the Android platform it starts on. */
package com.chaquo.python.android;

import android.content.Context;

import com.chaquo.python.Python;

public final class AndroidPlatform extends Python.Platform {
    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context.getApplicationContext();
    }
}
