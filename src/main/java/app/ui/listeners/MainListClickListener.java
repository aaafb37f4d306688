/*
 * View click listener whose handler only reads the main activity's static downloadedList when a
 * view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;

import java.util.ArrayList;

public final class MainListClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = MainActivityYouAreHereAndIamAnd.downloadedList;
    }
}
