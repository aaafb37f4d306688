/*
 * Shows a short toast whose custom view is a centred, padded TextView, coloured from the resource
 * ids held in MessageColors at the moment of the call.
 */
package work;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import workmanager.MessageColors;

/**
 * A toast in the app's message colours and font.
 */
public final class Messages {
    public static Toast show(Activity activity, String message, Typeface font) {
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTypeface(font);
        text.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels with truncation; at density 2.0 this gives 24 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(activity.getColor(MessageColors.primary));
        text.setTextColor(activity.getColor(MessageColors.secondary));
        Toast toast = new Toast(activity);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Returned so the caller can cancel it early.
        return toast;
    }
}
