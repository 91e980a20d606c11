/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * SingleActivity. onMessageReceived picks one of two branches, data payload first and
 * notification-only second, and both pass the message to sendNotification. sendNotification copies
 * the data entries into the launch intent, registers the channel and posts the notification under
 * a fixed id.
 */
package com.dorleza.oravi

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.aviatorpredictor.predictoraviator.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        System.out.println("DATA SIZE " + remoteMessage.data.size);

        // Any message with data takes this branch. The title and body still come from the
        // notification part, so a data-only message posts a notification with no title or text.
        if (!remoteMessage.data.isEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            val extras = remoteMessage.data
            sendNotification(extras, remoteMessage)
        }

        val notification = remoteMessage.notification
        // The isEmpty test stops a message that has both parts from being posted twice. Extras is
        // empty here, so the activity opens with no extras.
        if (notification != null && remoteMessage.data.isEmpty()) {
            Log.d(TAG, "Message Notification Body: " + notification.body)
            val extras = remoteMessage.data
            sendNotification(extras, remoteMessage)
        }
    }


    override fun onNewToken(s: String) {
        Log.d(TAG, "Refreshed token")
    }

    fun sendNotification(extras: Map<String, String>, remoteMessage: RemoteMessage) {
        val intent = Intent(this, SingleActivity::class.java)
        // Each data pair becomes a String extra that SingleActivity receives when the notification
        // is tapped.
        for ((key, value) in extras) {
            intent.putExtra(key, value)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_ONE_SHOT gives a pending intent that can be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val CHANNEL_ID = "channelID"
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        // The builder posts to this channel.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "gdffgs3452", NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on every message is harmless.
        notificationManager.createNotificationChannel(channel)


        // The fixed id 0 means each new notification replaces the one still shown.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {

        private val TAG = "TAG"
    }
}
