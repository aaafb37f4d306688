package splash;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;

/**
 * Kind 13: the splash goes on to its ad wait.
 */
public final class SplashAction implements Runnable {
    public final int kind;
    public final Object target;

    public SplashAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SplashActivity) target).continueToApp();
    }
}
