/*
 * Each click dismisses the holder's dialog first. Only kind 1 then asks AdSettings to show an
 * interstitial, wrapping the kind and an ActivityCallbacks built on the same holder. The holder's
 * dialog must be a Dialog and its mainActivity an Activity, or the casts throw.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;


import adshelper.AdSettings;
import app.wrapper.TypedWrapper;
import callbacks.ActivityCallbacks;

/**
 * The exit dialog's buttons: kind 0 stays in the app, kind 1 exits through the exit ad.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DialogHolder holder;
    public final int kind;

    public DialogButtonListener(DialogHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) holder.dialog).dismiss();
        if (kind == 1) {
            AdSettings.showInterAd((Activity) holder.mainActivity, false, new TypedWrapper(kind, new ActivityCallbacks(holder)));
        }
    }
}
