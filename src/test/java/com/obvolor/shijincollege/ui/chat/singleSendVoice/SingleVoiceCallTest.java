package com.obvolor.shijincollege.ui.chat.singleSendVoice;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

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

/** G7: chat › + › voice rings the friend (the call is stored on the server) on the calling screen; cancel ends it. */
@RunWith(RobolectricTestRunner.class)
public class SingleVoiceCallTest {

    @Test
    public void callThenCancel() {
        TestServer.login("13900001201", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13900001201")).id();
        int friend = store.addUser("13900001202", "abc12345", "张老师").id();
        store.rows("follow").add(new Rec().with("id", 1).with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("id", 2).with("uid", friend).with("to_uid", me));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("friendId", friend)).setup().get();
        TestServer.waitFor(() -> info.viewModel.friendBean.getValue() != null);
        tap(info.findViewById(R.id.btn_chat));
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class,
                started(info, SingleChatActivity.class)).setup().get();
        tap(chat.findViewById(R.id.btn_chat_more_video));
        ViewGroup menu = (ViewGroup) TestServer.dialogWith(R.id.img_dialog_icon).findViewById(R.id.btn_cancel).getParent();
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.tv_title);
            if (menu.getChildAt(i).getId() == View.NO_ID && title != null && title.getText().toString().equals(chat.getString(R.string.chat_voice_title))) {
                tap(menu.getChildAt(i));
            }
        }
        SingleSendVoiceActivity call = Robolectric.buildActivity(SingleSendVoiceActivity.class,
                started(chat, SingleSendVoiceActivity.class)).setup().get();

        TestServer.waitFor(() -> store.first("call", c -> c.i("caller") == me) != null);
        Rec row = store.first("call", c -> c.i("caller") == me);
        assertEquals("SingleVoice", row.s("type"));
        assertEquals(List.of(friend), row.list("answers"));
        assertEquals("张老师", ((TextView) call.findViewById(R.id.tv_username_calling)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.btn_cancel).getVisibility());

        tap(call.findViewById(R.id.btn_cancel));
        TestServer.waitFor(() -> row.s("status").equals("end"));
    }
}
