/*
 * Builds the contacts list straight from an empty intent after making two mutual friends. It waits
 * for three entries, filters by a phone fragment and opens a chat from the one remaining row.
 */
package com.obvolor.shijincollege.ui.member.friendlist;

import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** E5: the contacts list (no screen opens it; started by its intent) lists mutual follows, filters by phone and opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class FriendListChatTest {

    @Test
    public void filterFriendAndChat() {
        TestServer.login("13800009331", "韩医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009331")).id();
        int a = store.addUser("13800009332", "abc12345", "卫医生").id();
        int b = store.addUser("13800009333", "abc12345", "蒋老师").id();
        TestServer.friends(me, a);
        TestServer.friends(me, b);

        FriendListActivity contacts = Robolectric.buildActivity(FriendListActivity.class, new Intent()).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recycler);
        TestServer.waitFor(() -> contacts.viewModel.myFriendsLiveData.getList().size() == 3); // with the customer-service account every user has
        ((SimpleSearchView) TestServer.shown(contacts, R.id.edt_simple_search)).setText("9333");
        TestServer.waitFor(() -> contacts.viewModel.myFriendsLiveData.getList().size() == 1);
        // The single match is read at position 1, so position 0 holds some other row.
        View row = TestServer.shownRow(list, 1);
        assertEquals("蒋老师", TestServer.shownText(row, R.id.tv_list_name));

        // The row's btn_list_ok starts SingleChatActivity with a parcelled FriendBean whose uid
        // must be b's.
        TestServer.press(row, R.id.btn_list_ok);
        FriendBean friend = started(contacts, SingleChatActivity.class).getParcelableExtra("friendBean");
        assertEquals(b, friend.uid);
    }
}
