/*
 * Checks that a photo which cannot be read fails in a group chat and stores nothing. The test
 * seeds a group with two members in the stub store and prepares device photos with one damaged. It
 * then opens the chat from the group profile, sends a photo, and checks both the newest bubble and
 * the store's messages. The id 712 in the group row, the member rows, the intent extra and the
 * final filter must all agree.
 */
package com.obvolor.shijincollege.ui.chat.groupchat;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G3: a damaged photo picked from the device cannot be read; its bubble in the group chat shows that it failed, and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDamagedPhotoTest {

    @Test
    public void damagedPhotoShowsFailed() throws Exception {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000712", "abc12345", "刘主任").id();
        TestServer.login("13800000711", "赵医生");
        // The logged-in account's id is found by its phone number so that it can be added as a
        // member of the group.
        int me = store.first("user", u -> "13800000711".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 712).with("number", "22345679").with("group_name", "骨科交流群")
                .with("avatar", "").with("content", "骨科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 712).with("uid", owner).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 712).with("uid", me).with("type", 1));
        ChatSteps.device();
        ChatSteps.photos(60);
        // The argument to damage is passed as it stands; the checks below expect the photo the
        // chat sends to be unreadable.
        ChatSteps.damage(1);

        // The chat is reached through the group profile's chat button: started reads the intent
        // that the press launched, and Robolectric builds the chat from that intent.
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", 712)).setup().get();
        press(info, R.id.btn_chat);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, started(info, GroupChatActivity.class)).setup().get();
        // Waiting until load-more is turned off lets the history load finish before the photo is
        // sent, so that row 0 ends up as the photo bubble.
        TestServer.waitFor(() -> !chat.adapter.getLoadMoreModule().isEnableLoadMore());
        ChatSteps.sendOnlyPhoto(chat);

        RecyclerView list = chat.findViewById(R.id.recycler);
        // Row 0 is the newest bubble; its failure mark must be visible and its progress spinner
        // gone, so the send has ended rather than stalled.
        shown(shownRow(list, 0), R.id.img_out_status);
        assertEquals(View.GONE, shownRow(list, 0).findViewById(R.id.progress).getVisibility());
        // Rows are read under the store's lock; a count of 0 for group 712 means no message of any
        // kind was stored.
        synchronized (store) {
            assertEquals(0, store.rows("msg").stream().filter(m -> m.i("group_id") == 712).count());
        }
    }
}
