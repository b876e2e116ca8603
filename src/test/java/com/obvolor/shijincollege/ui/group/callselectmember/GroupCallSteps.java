/*
 * Shared setup for the group call tests: it builds a three-member group in the stub store, walks
 * from the group's info screen into its chat, opens the call sheet and drives the member picker.
 * The caller must already be logged in and pass its own id as me, plus two other user ids. The
 * returned picker has started the call screen, which each test then builds from started(...) with
 * its own activity class.
 */
package com.obvolor.shijincollege.ui.group.callselectmember;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import org.robolectric.Robolectric;

import stubserver.Store;
import stubserver.Store.Rec;

/** The group calls' common steps, as a person takes them. */
final class GroupCallSteps {
    private GroupCallSteps() {
    }

    /**
     * A group of me (its owner) and two members; its chat's call sheet answered with the option, the picked member
     * (shown by name) ticked and the picker committed. Returns the picker, which has started the call screen.
     */
    static GroupCallSelectMemberActivity ring(int groupId, int me, int picked, int other, int option) {
        Store store = TestServer.get().store();
        store.rows("group").add(new Rec().with("id", groupId).with("number", "3234" + groupId).with("group_name", "心内科群")
                .with("avatar", "").with("content", "病例讨论"));
        // Each of the three users gets a member row; only me gets type 3, and the others get type
        // 1.
        for (int uid : new int[]{me, picked, other}) {
            store.rows("member").add(new Rec().with("group_id", groupId).with("uid", uid).with("type", uid == me ? 3 : 1));
        }
        ChatSteps.device();

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", groupId)).setup().get();
        press(info, R.id.btn_chat);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, started(info, GroupChatActivity.class)).setup().get();
        // Waits until the chat's groupBean holds a group with a member list before the call sheet
        // is opened.
        TestServer.waitFor(() -> chat.viewModel.groupBean.getValue() != null && chat.viewModel.groupBean.getValue().getMember() != null);
        // option is a string resource id, such as the voice or video title, that names the entry
        // chosen on the sheet.
        ChatSteps.call(chat, option);
        GroupCallSelectMemberActivity select = Robolectric.buildActivity(GroupCallSelectMemberActivity.class,
                started(chat, GroupCallSelectMemberActivity.class)).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler);
        // At least three entries must load before the search, since the list holds the three
        // members and may also hold letter headers.
        TestServer.waitFor(() -> select.adapter.getData().size() >= 3);
        int index = 0;
        // Header rows of TYPE_CHARACTER are skipped, and the index advances until the member row
        // whose uid is picked; that adapter index is also the row position used below.
        while (select.adapter.getItemViewType(index) == SortStatusEnum.TYPE_CHARACTER || select.adapter.getData().get(index).getUid() != picked) {
            index++;
        }
        // The row's name must match the picked user's username in the store, so the right person
        // is ticked.
        assertEquals(store.first("user", u -> u.id() == picked).s("username"), shownText(shownRow(list, index), R.id.tv_member_name));
        press(shownRow(list, index));
        // Committing after the tick starts the call screen that the caller builds next.
        press(select, R.id.btn_commit);
        return select;
    }
}
