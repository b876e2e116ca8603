package com.obvolor.shijincollege.service;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

/** O2: the float button of a voice call shows the call as a small window; tapping it reopens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCallTest {

    @Test
    public void minimiseThenReturn() {
        TestServer.login("13900003101", "王医生");
        int friend = TestServer.get().store().addUser("13900003102", "abc12345", "张老师").id();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());
        ActivityController<SingleSendVoiceActivity> controller = Robolectric.buildActivity(SingleSendVoiceActivity.class,
                new Intent().putExtra("toUserId", friend).putExtra("toUserName", "张老师").putExtra("toUserHead", "")).setup();
        SingleSendVoiceActivity call = controller.get();

        tap(call.findViewById(R.id.btn_float));
        assertTrue(call.isFinishing());
        Intent service;
        while (!(service = shadowOf(call).getNextStartedService()).getComponent().getClassName().equals(FloatingSingleVoiceService.class.getName())) {
        }
        controller.pause().stop().destroy();
        FloatingSingleVoiceService floating = Robolectric.buildService(FloatingSingleVoiceService.class, service).create().startCommand(0, 1).get();
        WindowManager windows = (WindowManager) floating.getSystemService(WindowManager.class);
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View window = shown.get(shown.size() - 1);
        assertEquals(call.getString(R.string.chat_video_wait), ((TextView) window.findViewById(R.id.tv_server_time)).getText().toString());

        tap(window);
        Intent back = started(call, SingleSendVoiceActivity.class);
        assertEquals(friend, back.getIntExtra("toUserId", 0));
        assertEquals("张老师", back.getStringExtra("toUserName"));
        assertTrue(!((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(window));
    }
}
