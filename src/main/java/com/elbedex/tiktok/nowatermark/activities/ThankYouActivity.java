/*
 * Shows a thank-you screen with a bouncing image and message over a transparent status bar, and
 * three seconds later runs an ActivityRunnable on the main thread.
 */
package com.elbedex.tiktok.nowatermark.activities;

import wrapper.ActivityRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elbedex.tiktok.nowatermark.R;

import base.HostActivity;

public class ThankYouActivity extends HostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // ANDing with the negative mask clears bits of the window flags; the changed attributes
        // take effect only when passed back to setAttributes.
        attributes.flags &= -67108865;
        window.setAttributes(attributes);
        window.getDecorView().setSystemUiVisibility(1282);
        setRequestedOrientation(1);
        // A color int of 0 has zero alpha, so the status bar is fully transparent.
        getWindow().setStatusBarColor(0);
        setContentView(R.layout.activity_thank_you);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_on_receive);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.bounce_text);
        findViewById(R.id.imagePremium).startAnimation(loadAnimation);
        findViewById(R.id.label_message).startAnimation(loadAnimation2);
        // The no-argument Handler binds to the calling thread's looper, the main thread in
        // onCreate; the delay is in milliseconds.
        new Handler().postDelayed(new ActivityRunnable(12, this), 3000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a hint; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }
}
