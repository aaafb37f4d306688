/*
 * Receives push messages and only logs the notification title and body; nothing is shown to the
 * user.
 */
package com.elbedex.tiktok.nowatermark.notifications;

import android.annotation.SuppressLint;

import logging.DebugLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class PushNotificationService extends FirebaseMessagingService {



    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // A data-only message has no notification part, so title and body are logged as null.
        String title = notification != null ? notification.getTitle() : null;
        RemoteMessage.Notification notification2 = message.getNotification();

        String text = notification2 != null ? notification2.getBody() : null;

        DebugLog.log("PushNotificationService title: " + title);
        DebugLog.log("PushNotificationService text: " + text);
    }


}
