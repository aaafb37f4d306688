/*
 * Shows a policy text from the app's bundled assets as HTML on a screen where the back key does
 * nothing. onCreate reads the whole asset before touching any view, then gives the back view a
 * ClickHandler.
 */
package com.elbedex.tiktok.nowatermark.activities;

import ui.ClickHandler;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import base.HostActivity;

import com.elbedex.tiktok.nowatermark.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainPolicy extends HostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_policy);
        String text = "";
        BufferedReader bufferedReader = null;
        try {
            // Decoding as UTF-8 explicitly keeps non-ASCII text intact whatever the device's
            // default charset is.
            bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("price_policy_app.txt"), "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine drops line terminators, so the lines join with no separator; any layout
                // must come from the HTML markup itself.
                text = text + readLine;
            }
        } catch (IOException unused) {
            // Whatever was read before the error is still shown.
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused2) {
                }
            }
        }
        TextView textView = (TextView) findViewById(R.id.tvPolicy);
        // An empty or unreadable file leaves the TextView with whatever text the layout gave it.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(Html.fromHtml(text, 0));
        }
        findViewById(R.id.back).setOnClickListener(new ClickHandler(4, this));
    }

    @Override
    public final void onBackPressed() {
        // Back is disabled on this screen.
    }
}
