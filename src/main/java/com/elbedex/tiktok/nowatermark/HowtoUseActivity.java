/*
 * Shows the help layout under a custom toolbar whose own title view reads "How to Use", with the
 * action bar's default title hidden. The toolbar's up arrow returns to the previous screen.
 */
package com.elbedex.tiktok.nowatermark;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class HowtoUseActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the up arrow, whose taps reach onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText("How to Use");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up acts like back. The call still falls through to the superclass, so every item
            // also gets the default handling.
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
