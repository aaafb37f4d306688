/* Stand-in for Alerter's Alert view (not served here): a banner with a title and a text on a
 * coloured background, shown at the top of the window. */
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends LinearLayout {
    private final TextView title;
    private final TextView text;

    public Alert(Context context, int layoutId) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        addView(title);
        addView(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setText(int resId) {
        text.setText(resId);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public CharSequence getText() {
        return text.getText();
    }

    public void setAlertBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
