/*
 * Opens a chooser of mail apps for a help message whose subject names the app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * Help: a mail to the developer.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public HelpClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SENDTO with a mailto URI limits the choice to apps that handle mail.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@app.example", null));
        mail.putExtra(Intent.EXTRA_SUBJECT, "Help with " + activity.getString(com.elbedex.tiktok.nowatermark.R.string.app_name));
        // The chooser asks the user to pick an app each time.
        activity.startActivity(Intent.createChooser(mail, "Send Help Email"));
    }
}
