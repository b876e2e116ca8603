package com.obvolor.shijincollege.ui.pan.sendlist;

import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** J13: a file picked from my cloud through the chat's cloud button is sent to the friend as a cloud message. */
@RunWith(RobolectricTestRunner.class)
public class PanSendListTest {

    @Test
    public void pickedCloudFileIsSentInChat() {
        TestServer.login("13800000613", "周主任");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> "13800000613".equals(u.s("cellphone"))).id();
        int friend = store.addUser("13800000616", "abc12345", "吴医生").id();
        store.rows("follow").add(new Rec().with("id", 6131).with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("id", 6132).with("uid", friend).with("to_uid", me));
        storeFile(6133, me, 0, "/", "病程记录.docx", 3072L, "https://api.service.example/files/k");

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        TestServer.waitFor(() -> info.viewModel.friendBean.getValue() != null);
        tap(info.findViewById(R.id.btn_chat));
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, started(info, SingleChatActivity.class)).setup().get();
        tap(chat.findViewById(R.id.btn_chat_more_pan_single));

        PanSendListActivity send = Robolectric.buildActivity(PanSendListActivity.class, started(chat, PanSendListActivity.class)).setup().get();
        View row = row(send.mineFragment.getView().findViewById(R.id.recycler));
        assertEquals("病程记录.docx", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        tap(row);
        tap(TestServer.dialogWith(R.id.dialog_btn_ok).findViewById(R.id.dialog_btn_ok));

        // The chat (brought back to the top) sends the picked file.
        Robolectric.buildActivity(SingleChatActivity.class, started(send, SingleChatActivity.class)).setup();
        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == friend) != null);
        Rec extra = (Rec) ((Rec) store.first("msg", m -> m.i("to_uid") == friend).get("body")).get("extra");
        assertEquals("cloudMsg", extra.s("messageType"));
        assertEquals(6133, extra.i("cloudId"));
        assertEquals("病程记录.docx", extra.s("cloudName"));
    }
}
