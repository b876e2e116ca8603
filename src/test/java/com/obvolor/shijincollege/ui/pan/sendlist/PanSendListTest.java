/*
 * Walks a file from the user's cloud into a chat. It seeds a friend, two personal files and two
 * groups, opens the friend's info page, starts a single chat, and opens PanSendListActivity from
 * the chat's more panel. The group tab must open a group's files under the group's name. In the
 * mine tab, a file row leads to a confirm dialog. Once the file is confirmed, the chat activity
 * that the send list started is built. The stub store must then hold a message to the friend whose
 * extra carries the picked file's id and name as a cloud message.
 */
package com.obvolor.shijincollege.ui.pan.sendlist;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.withText;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowWith;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.pan.sendgroup.PanSendGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** J13: a file picked from my cloud through the chat's cloud button is confirmed and sent to the friend as a cloud message; a group in the send list's group tab opens under its name. */
@RunWith(RobolectricTestRunner.class)
public class PanSendListTest {

    @Test
    public void pickedCloudFileIsSentInChat() {
        TestServer.login("13800000613", "周主任");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> "13800000613".equals(u.s("cellphone"))).id();
        int friend = store.addUser("13800000616", "abc12345", "吴医生").id();
        // The two users are made friends before the friend's info page is opened.
        TestServer.friends(me, friend);
        storeFile(6133, me, 0, "/", "病程记录.docx", 3072L, "https://api.service.example/files/k");
        storeFile(6134, me, 0, "/", "护理记录.docx", 2048L, "https://api.service.example/files/k");
        store.rows("group").add(new Rec().with("id", 6135).with("number", "61356135").with("group_name", "病理科群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 6136).with("number", "61366136").with("group_name", "护理部群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 6135).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 6136).with("uid", me).with("type", 3));

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        // The chat button is pressed only after the friend's data has reached the view model.
        TestServer.waitFor(() -> info.viewModel.friendBean.getValue() != null);
        press(info, R.id.btn_chat);
        SingleChatActivity chat = open(info, SingleChatActivity.class);
        press(chat, R.id.btn_chat_more);
        // The cloud entry of the chat's more panel is what opens the send list.
        press(chat, R.id.btn_chat_more_pan_single);

        PanSendListActivity send = open(chat, PanSendListActivity.class);
        // A group with no remark opens its files under the group's name.
        pressTab(send, withText(send.findViewById(R.id.magic_indicator1), "群组"));
        RecyclerView groups = shown(send.groupFragment.getView(), R.id.recycler);
        // Both seeded groups must be listed; this one only needs to be present.
        rowWith(groups, R.id.tv_list_name, "护理部群");
        press(rowWith(groups, R.id.tv_list_name, "病理科群"));
        // The screen the press started is opened, and its title is checked directly.
        assertEquals("病理科群", shownText(open(send, PanSendGroupActivity.class), R.id.tv_title));
        pressTab(send, withText(send.findViewById(R.id.magic_indicator1), "我的"));
        RecyclerView mine = shown(send.mineFragment.getView(), R.id.recycler);
        rowNamed(mine, "护理记录.docx");
        // Pressing a file opens a confirm dialog rather than sending at once.
        press(rowNamed(mine, "病程记录.docx"));
        View confirm = dialogWith(R.id.dialog_btn_ok);
        // The dialog must name the file that was pressed, not the other seeded file.
        assertEquals("病程记录.docx", shownText(confirm, R.id.tv_file_name));
        press(confirm, R.id.dialog_btn_ok);

        // The chat (brought back to the top) sends the picked file.
        Robolectric.buildActivity(SingleChatActivity.class, TestServer.started(send, SingleChatActivity.class)).setup();
        // The send is asynchronous, so the test waits for a msg row addressed to the friend.
        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == friend) != null);
        // The message's body and its extra are nested store records, which is why both casts to
        // Rec are needed.
        Rec extra = (Rec) ((Rec) store.first("msg", m -> m.i("to_uid") == friend).get("body")).get("extra");
        assertEquals("cloudMsg", extra.s("messageType"));
        // cloudId must be 6133, the id given to the pressed file above, not 6134 from the other
        // file.
        assertEquals(6133, extra.i("cloudId"));
        assertEquals("病程记录.docx", extra.s("cloudName"));
    }
}
