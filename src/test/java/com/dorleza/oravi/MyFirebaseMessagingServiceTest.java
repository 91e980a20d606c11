/*
 * Checks that the messaging service turns a received message into a single notification. The
 * notification is posted on channel channelID and shows the message's title and body. Its content
 * intent opens SingleActivity with each data pair copied in as a string extra.
 */
package com.dorleza.oravi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static List<Notification> receive(Intent message) {
        // The service is built with the message intent and startCommand delivers it; posted
        // notifications are then read back from the shadow notification manager.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Builds a Bundle from alternating key and value strings; an odd count indexes past the end
     * and throws.
     */
    private static Bundle data(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        return data;
    }

    @Test
    public void messagePostsNotificationOpeningSingleActivityWithData() {
        List<Notification> posted = receive(new Intent().putExtra(RemoteMessage.EXTRA_TITLE, "Title")
                .putExtra(RemoteMessage.EXTRA_BODY, "Body").putExtra(RemoteMessage.EXTRA_DATA, data("a", "1", "b", "2")));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("channelID", notification.getChannelId());
        assertEquals("Title", shadowOf(notification).getContentTitle());
        assertEquals("Body", shadowOf(notification).getContentText());
        // The intent saved in the pending intent shows where tapping the notification leads.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SingleActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("a"));
        assertEquals("2", opens.getStringExtra("b"));
    }

    @Test
    public void dataOnlyMessageStillPosts() {
        // A message without title or body still posts one notification.
        assertEquals(1, receive(new Intent().putExtra(RemoteMessage.EXTRA_DATA, data("a", "1"))).size());
    }
}
