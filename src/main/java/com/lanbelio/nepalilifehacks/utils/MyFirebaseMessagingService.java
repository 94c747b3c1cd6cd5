/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. The "title"
 * entry of the data payload becomes both the notification title and its expanded text. Tapping the
 * notification opens MainActivity and dismisses the notification.
 */
package com.lanbelio.nepalilifehacks.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lanbelio.nepalilifehacks.R;
import com.lanbelio.nepalilifehacks.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived: from" + remoteMessage.getFrom());
        Log.d(TAG, "onMessageReceived: body" + remoteMessage.getData());
        // The data map returns null for an absent key, so a message without "title" produces a
        // notification with no title text.
        String message = remoteMessage.getData().get("to_website");
        String url = remoteMessage.getData().get("news_url");
        String title = remoteMessage.getData().get("title");


        Log.d(TAG, "onMessageReceived: message " + message);
        Log.d(TAG, "onMessageReceived: url " + url);
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across all messages,
        // updating it in place instead of creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Uses the default notification sound from the system ringtone settings.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new message replaces the notification already shown instead of
        // adding a second one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
