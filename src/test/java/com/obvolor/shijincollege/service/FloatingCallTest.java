/*
 * Takes a one-to-one voice call through its floating window under Robolectric. The test logs in,
 * adds a friend and opens the call screen. It waits for the stub server to record the call, then
 * joins that room with a second engine that publishes the friend's stream. Pressing float must
 * finish the screen and start FloatingSingleVoiceService, which the test builds itself from the
 * same intent. Tapping the window that service added reopens the call screen, and its hang-up must
 * set the server row's status to end.
 */
package com.obvolor.shijincollege.service;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.Store.Rec;

/** O2: the float button of a voice call in progress shows the call as a small window; tapping it reopens the call screen, whose hang up ends the call on the server. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCallTest {

    @Test
    public void minimiseReturnThenHangUp() {
        TestServer.login("13900003101", "王医生");
        int friend = TestServer.get().store().addUser("13900003102", "abc12345", "张老师").id();
        ChatSteps.device();
        // Overlay drawing is allowed up front, because the service later adds its window through
        // the WindowManager.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SingleSendVoiceActivity> controller = Robolectric.buildActivity(SingleSendVoiceActivity.class,
                new Intent().putExtra("toUserId", friend).putExtra("toUserName", "张老师").putExtra("toUserHead", "")).setup();
        SingleSendVoiceActivity call = controller.get();
        // The call row is created asynchronously after setup, so the test polls until a call whose
        // answers list holds the friend exists, then reads that same row.
        TestServer.waitFor(() -> TestServer.get().store().first("call", c -> c.list("answers").contains(friend)) != null);
        Rec row = TestServer.get().store().first("call", c -> c.list("answers").contains(friend));
        // The second engine acts as the friend's device: it logs into the call's room and
        // publishes under singlevoice_ plus the friend's id. After that, the end button is
        // expected on screen.
        ZegoExpressEngine callee = ZegoExpressEngine.createEngine(0, "", false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null);
        callee.loginRoom(row.s("room_id"), new ZegoUser(friend + "", "张老师"), null);
        callee.startPublishingStream("singlevoice_" + friend);
        shown(call, R.id.btn_end);

        press(call, R.id.btn_float);
        assertTrue(call.isFinishing());
        Intent service;
        // Intents for other services are skipped until FloatingSingleVoiceService's intent turns
        // up. That intent is kept, so the service built below gets the extras the call screen put
        // in it.
        while (!(service = shadowOf(call).getNextStartedService()).getComponent().getClassName().equals(FloatingSingleVoiceService.class.getName())) {
        }
        // The call screen is destroyed before the service runs, so the floating window is checked
        // with no call activity behind it.
        controller.pause().stop().destroy();
        // Robolectric does not run started services by itself, so the service is created and given
        // one start command with the captured intent.
        FloatingSingleVoiceService floating = Robolectric.buildService(FloatingSingleVoiceService.class, service).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(floating.getSystemService(WindowManager.class));
        // The service's window is the last view the shadowed window manager holds.
        View window = windows.getViews().get(windows.getViews().size() - 1);
        // The window's time field must reach two digits, a colon and two digits, for example
        // 00:03, which shows the call timer is running.
        TestServer.waitFor(() -> shownText(window, R.id.tv_server_time).matches("\\d\\d:\\d\\d"));

        press(window);
        // The reopen intent is read from the first call screen's started activities. The rebuilt
        // screen must show the friend's name, and the floating window must be gone from the window
        // manager.
        SingleSendVoiceActivity back = Robolectric.buildActivity(SingleSendVoiceActivity.class, started(call, SingleSendVoiceActivity.class)).setup().get();
        assertEquals("张老师", shownText(back, R.id.tv_username_calling));
        assertTrue(!windows.getViews().contains(window));
        press(back, R.id.btn_end);
        // Hang-up reaches the server asynchronously, so the test polls the same row until its
        // status reads end.
        TestServer.waitFor(() -> row.s("status").equals("end"));
    }
}
