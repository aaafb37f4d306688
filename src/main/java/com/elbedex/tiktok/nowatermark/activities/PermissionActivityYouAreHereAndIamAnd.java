/*
 * Asks for storage read and write permissions through Dexter as soon as the screen is created.
 * Results go to PermissionListener and request errors to an ActionDispatcher; onSameThread has
 * Dexter call them on the thread that ran check, here the main thread.
 */
package com.elbedex.tiktok.nowatermark.activities;

import app.transport.ActionDispatcher;

import android.os.Bundle;

import com.elbedex.tiktok.nowatermark.R;
import com.karumi.dexter.Dexter;

import app.ui.listeners.PermissionListener;

import base.HostActivity;

public class PermissionActivityYouAreHereAndIamAnd extends HostActivity {
    public final PermissionActivityYouAreHereAndIamAnd context = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        Dexter.withContext(context)
            .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener(this)).withErrorListener(new ActionDispatcher(8, this)).onSameThread().check();
    }
}
