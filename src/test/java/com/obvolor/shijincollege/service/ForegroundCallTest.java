/*
 * Checks that a voice call screen starts ForegroundService with an ongoing-call notification and
 * that closing the screen stops it. After a login and a new friend, the test grants the
 * microphone, registers the ring tone and opens the call. It then finds the service's start
 * intent, runs the service by hand and reads the notification the service put in the foreground.
 */
package com.obvolor.shijincollege.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** O3: a call keeps the app in the foreground with a "正在通话中..." notification until the call screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundCallTest {

    @Test
    public void notificationDuringCall() {
        TestServer.login("13900003201", "王医生");
        int friend = TestServer.get().store().addUser("13900003202", "abc12345", "张老师").id();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The shadow media player accepts only sources registered beforehand, so the raw ring tone
        // is registered under its android.resource URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());
        ActivityController<SingleSendVoiceActivity> call = Robolectric.buildActivity(SingleSendVoiceActivity.class,
                new Intent().putExtra("toUserId", friend).putExtra("toUserName", "张老师")).setup();
        Intent start;
        // Started intents for other services are skipped until the ForegroundService intent turns
        // up, and that intent is reused to build the service.
        while (!(start = shadowOf(call.get()).getNextStartedService()).getComponent().getClassName().equals(ForegroundService.class.getName())) {
        }
        // Robolectric runs no started service by itself, so the service is created and sent one
        // start command with id 1.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        // The foreground notification may appear after the start command returns, so the test
        // polls for it before reading it.
        TestServer.waitFor(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("正在通话中...", shadowOf(shown).getContentText().toString());
        // 4 is the id the service must pass along with its foreground notification.
        assertEquals(4, shadowOf(service.get()).getLastForegroundNotificationId());

        call.pause().stop().destroy();
        // Pausing, stopping and destroying the call screen must request a stop of
        // ForegroundService, seen as the next stopped-service intent on the screen's shadow.
        assertEquals(ForegroundService.class.getName(), shadowOf(call.get()).getNextStoppedService().getComponent().getClassName());
    }
}
