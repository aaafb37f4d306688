/*
 * Dialog that showInterAd displays for delayMillis before an interstitial. It uses DialogTheme1
 * and sets its dialog_loading_ads layout in onCreate, which runs when the dialog is first shown.
 */
package adshelper;

import com.elbedex.tiktok.nowatermark.R;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public final class LoadingAdsDialog extends Dialog {

    public LoadingAdsDialog(Activity activity) {
        super(activity,R.style.DialogTheme1);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_ads);
    }
}
