/*
 * Puts a ringing video call from a friend into the store before login. The test then checks that
 * login opens the incoming-call screen with the caller's name and invite text. It also checks that
 * answering marks the call connected, with only the signed-in user, and swaps in the talking
 * controls.
 */
package com.obvolor.shijincollege.ui.chat.singleReceiveVideo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G8: a friend is video calling; at login the incoming-call screen shows the caller with refuse and answer; answering is stored and shows the talk controls. */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoAnswerTest {

    @Test
    public void incomingVideoCallIsAnswered() {
        Store store = TestServer.get().store();
        int me = store.addUser("13900001311", "abc12345", "王医生").id();
        int friend = store.addUser("13900001312", "abc12345", "张老师").id();
        // The room id joins the friend id, my id and a fixed number as a string; for example,
        // friend 7 and me 6 give singlevoice_76 followed by those digits. No connected list is set
        // here, so the one asserted later comes from answering.
        Rec call = new Rec().with("id", 1).with("room_id", "singlevoice_" + friend + me + "1700000000000").with("type", "SingleVideo")
                .with("caller", friend).with("answers", List.of(me)).with("status", "calling");
        store.rows("call").add(call);
        ChatSteps.device();

        MainActivity main = TestServer.login("13900001311", "王医生");
        SingleReceiveVideoActivity ringing = Robolectric.buildActivity(SingleReceiveVideoActivity.class,
                started(main, SingleReceiveVideoActivity.class)).setup().get();
        assertEquals("张老师", shownText(ringing, R.id.tv_username_calling));
        assertEquals("邀请你视频通话", shownText(ringing, R.id.tv_invite_calling));
        shown(ringing, R.id.btn_refuse);
        TestServer.shownWord(ringing, R.id.btn_float, "悬浮");
        press(ringing, R.id.btn_answer);
        TestServer.waitFor(() -> call.s("status").equals("connected"));
        assertEquals(List.of(me), call.list("connected"));
        // The same ringing activity switches to the talking state; no new screen is started for
        // it.
        shown(ringing, R.id.btn_end);
        TestServer.shownWord(ringing, R.id.btn_camera_change, "切换");
    }
}
