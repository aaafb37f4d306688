/*
 * On any broadcast, whatever the intent holds, stores true under "stop" in the worker's static
 * flags map and prints a line to standard output.
 */
package com.elbedex.tiktok.nowatermark.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbedex.tiktok.nowatermark.workers.DownloaderWorkerYouAreHereAndIamAnd;

public class StopDownloadBroadcastYouAreHereAndIamAnd extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

            DownloaderWorkerYouAreHereAndIamAnd.flags.put("stop",true);

            System.out.println("Clicked");
        }


}
