/*
 * Replays the path a tapped call push takes: a ringing call is stored, Main is started with the
 * chatCalling extras, and the incoming-call activity is built from the intent Main launched.
 * Answering must change the same stored call record, and a second Zego engine in the same process
 * then publishes as the caller. The test finishes once the talk time shows and is centred on the
 * screen.
 */
package com.obvolor.shijincollege.ui.main;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.Store.Rec;

/** G10: a friend is calling; tapping the call's push starts Main with the chatCalling extras (as the splash passes them), which opens the incoming-call screen; answering is stored and shows hang up,
 * and the talk's time in the middle once the friend's stream arrives. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCallTest {

    @Test
    public void pushTapOpensTheRingingCall() {
        MainActivity first = TestServer.login("13900001501", "王医生");
        Store store = TestServer.get().store();
        // The user created by login is found again by cellphone, to get the id that the call and
        // room refer to.
        int me = store.first("user", u -> u.s("cellphone").equals("13900001501")).id();
        int friend = store.addUser("13900001502", "abc12345", "张老师").id();
        // The room id joins the prefix, the friend's id, my id and a fixed millisecond value; with
        // friend 12 and me 11 it would be "singlevoice_12111700000000000". The same string goes
        // into the stored call and Main's extras, so both refer to one call.
        String room = "singlevoice_" + friend + me + "1700000000000";
        // me is the only answerer and the status is calling, so the call is still ringing when
        // Main opens.
        Rec call = new Rec().with("id", 1).with("room_id", room).with("type", "SingleVoice").with("caller", friend)
                .with("answers", List.of(me)).with("status", "calling");
        store.rows("call").add(call);
        ChatSteps.device();

        // Main is built directly from an intent carrying the push extras; the first activity only
        // serves as the context for that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(first, MainActivity.class)
                .putExtra("chatCalling", true).putExtra("chatCallType", "SingleVoice").putExtra("fromUserId", friend)
                .putExtra("fromUserName", "张老师").putExtra("fromUserHead", "").putExtra("roomId", room).putExtra("groupId", 0)).setup().get();
        SingleReceiveVoiceActivity ringing = Robolectric.buildActivity(SingleReceiveVoiceActivity.class,
                started(main, SingleReceiveVoiceActivity.class)).setup().get();
        assertEquals("张老师", shownText(ringing, R.id.tv_username_calling));
        assertEquals("邀请你语音通话", shownText(ringing, R.id.tv_invite_calling));
        TestServer.shownWord(ringing, R.id.btn_float, "悬浮");

        press(ringing, R.id.btn_answer);
        // call is the same Rec that was added to the store, so the test reads the app's update
        // straight from it.
        TestServer.waitFor(() -> call.s("status").equals("connected"));
        // connected must hold exactly my id once the answer is stored.
        assertEquals(List.of(me), call.list("connected"));
        shown(ringing, R.id.btn_cancel);

        // The friend's phone publishes: the time runs in the middle, as on the outgoing call.
        ZegoExpressEngine caller = ZegoExpressEngine.createEngine(0, "", false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null);
        caller.loginRoom(room, new ZegoUser(friend + "", "张老师"), null);
        // The stream id is "singlevoice_" plus the friend's id, so the ringing screen can receive
        // the friend's stream.
        caller.startPublishingStream("singlevoice_" + friend);
        // The time view stays empty until the stream arrives, so the wait is on its text length.
        TestServer.waitFor(() -> ((TextView) ringing.findViewById(R.id.tv_time)).length() > 0);
        TextView time = shown(ringing, R.id.tv_time);
        // The text's centre must be within 2 pixels of half the root view's width.
        assertEquals(time.getRootView().getWidth() / 2, TestServer.textCentre(time), 2);
    }
}
