/*
 * Runs the whole sending path of a group chat against the stub server. The test seeds a group of
 * two in the store, opens the chat from the group profile, types and sends two texts, then sends
 * one photo from the device. Each check reads stored messages through sent, which keeps the rows
 * for group 711, and compares them with the bubbles the list shows, where row 0 is the newest. The
 * waits for the group data and for load-more to turn off must both finish before typing starts.
 */
package com.obvolor.shijincollege.ui.chat.groupchat;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G3: "group chat" on the group profile opens the chat; typed texts show as bubbles and are stored for the group; a photo picked from the device is uploaded and sent. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSendTextTest {

    @Test
    public void textsAndPhotoReachTheGroup() throws Exception {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000702", "abc12345", "刘主任").id();
        TestServer.login("13800000701", "赵医生");
        int me = store.first("user", u -> "13800000701".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 711).with("number", "22345678").with("group_name", "骨科交流群")
                .with("avatar", "").with("content", "骨科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 711).with("uid", owner).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 711).with("uid", me).with("type", 1));
        ChatSteps.device();
        ChatSteps.photos(60);

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", 711)).setup().get();
        press(info, R.id.btn_chat);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, started(info, GroupChatActivity.class)).setup().get();
        // The group's data must have reached the view model before the chat is used.
        TestServer.waitFor(() -> chat.viewModel.groupBean.getValue() != null);
        // The chat has loaded its history (the list offers no older page) before the person types.
        TestServer.waitFor(() -> !chat.adapter.getLoadMoreModule().isEnableLoadMore());
        // Each text is typed and sent in turn, so the first stored message is the first one typed,
        // while the list shows it in the second row.
        for (String text : new String[]{"今天下午三点查房", "请大家准时"}) {
            enter(chat, R.id.edt_chat_input, text);
            press(chat, R.id.btn_chat_send);
        }
        // Messages reach the store asynchronously, so the test polls until both are there before
        // reading them.
        TestServer.waitFor(() -> sent(store).size() == 2);
        assertEquals(me, sent(store).get(0).i("send_uid"));
        // A stored message keeps its text in a nested body record under content.
        assertEquals("今天下午三点查房", ((Rec) sent(store).get(0).get("body")).s("content"));
        RecyclerView list = chat.findViewById(R.id.recycler);
        assertEquals("请大家准时", shownText(shownRow(list, 0), R.id.tv_message_out));
        assertEquals("今天下午三点查房", shownText(shownRow(list, 1), R.id.tv_message_out));

        ChatSteps.sendOnlyPhoto(chat);

        TestServer.waitFor(() -> sent(store).size() == 3);
        // The photo is the third stored message; its body's extra record carries the message type
        // and the uploaded file's URL.
        Rec extra = (Rec) ((Rec) sent(store).get(2).get("body")).get("extra");
        assertEquals("ImgMsg", extra.s("messageType"));
        // The uploaded file is downloaded and decoded; its width over height must be 60/30 = 2.0
        // within 0.05, the shape that photos(60) set up.
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(extra.s("url")).openStream());
        assertEquals(60f / 30, (float) uploaded.getWidth() / uploaded.getHeight(), 0.05f);
        // Row 0's outgoing image view is checked with ChatSteps.loaded, since the photo is now the
        // newest bubble.
        ChatSteps.loaded(list, 0, R.id.img_out);
    }

    /**
     * Collects this group's stored messages in store order under the store's lock, so each call
     * gives a fresh snapshot that the polling waits can compare.
     */
    private static List<Rec> sent(Store store) {
        synchronized (store) {
            return store.rows("msg").stream().filter(m -> m.i("group_id") == 711).collect(Collectors.toList());
        }
    }
}
