package com.elbedex.tiktok.nowatermark.notifications;

import android.annotation.SuppressLint;

import com.bumptech.glide.e_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * This class does not override onNewToken, so the lint check for it is silenced.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class PushNotificationService extends FirebaseMessagingService {



    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A message without a notification payload gives null here, so title and body stay null
        // and nothing throws.
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        RemoteMessage.Notification notification2 = message.getNotification();

        String text = notification2 != null ? notification2.getBody() : null;

        // Title and text are only passed to this call; no notification is built here.
        e_2.f("PushNotificationService title: " + title);
        e_2.f("PushNotificationService text: " + text);
    }


}
