package com.obvolor.shijincollege.ui.main;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;
import stubserver.Store.Rec;

/** G10: a friend is calling; tapping the call's push starts Main with the chatCalling extras (as the splash passes them), which opens the incoming-call screen; answering is stored. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCallTest {

    @Test
    public void pushTapOpensTheRingingCall() {
        MainActivity first = TestServer.login("13900001501", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13900001501")).id();
        int friend = store.addUser("13900001502", "abc12345", "张老师").id();
        String room = "singlevoice_" + friend + me + "1700000000000";
        Rec call = new Rec().with("id", 1).with("room_id", room).with("type", "SingleVoice").with("caller", friend)
                .with("answers", List.of(me)).with("status", "calling");
        store.rows("call").add(call);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(first, MainActivity.class)
                .putExtra("chatCalling", true).putExtra("chatCallType", "SingleVoice").putExtra("fromUserId", friend)
                .putExtra("fromUserName", "张老师").putExtra("fromUserHead", "").putExtra("roomId", room).putExtra("groupId", 0)).setup().get();
        SingleReceiveVoiceActivity ringing = Robolectric.buildActivity(SingleReceiveVoiceActivity.class,
                started(main, SingleReceiveVoiceActivity.class)).setup().get();
        assertEquals("张老师", ((TextView) ringing.findViewById(R.id.tv_username_calling)).getText().toString());

        tap(ringing.findViewById(R.id.btn_answer));
        TestServer.waitFor(() -> call.s("status").equals("connected"));
        assertEquals(List.of(me), call.list("connected"));
    }
}
