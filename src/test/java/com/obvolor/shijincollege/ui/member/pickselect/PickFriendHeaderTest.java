/*
 * Checks that tapping a letter header in the friend picker picks nobody. After making two users
 * friends and logging in, the test waits for the friend data to load. It then opens the picker,
 * chooses its friend list, taps row 0 and checks that the screen is not finishing.
 */
package com.obvolor.shijincollege.ui.member.pickselect;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.utils.FriendUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** E7: in the forward/share target picker's friend list, a tap on a letter header picks nobody; the list stays. */
@RunWith(RobolectricTestRunner.class)
public class PickFriendHeaderTest {

    @Test
    public void headerTapPicksNobody() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800009381", "abc12345", "曹医生").id();
        int friend = store.addUser("13800009382", "abc12345", "魏主任").id();
        TestServer.friends(me, friend);
        TestServer.login("13800009381", "曹医生");
        // The wait for FriendUtil to hold two entries comes before the picker opens, so the list
        // already has its data when it is built.
        TestServer.waitFor(() -> FriendUtil.getFriendBeans() != null && FriendUtil.getFriendBeans().size() == 2);
        PickSelectActivity pick = Robolectric.buildActivity(PickSelectActivity.class, new Intent()).setup().get();
        press(pick, R.id.group_friend);
        SingleSelectFriendActivity friends = Robolectric.buildActivity(SingleSelectFriendActivity.class,
                started(pick, SingleSelectFriendActivity.class)).setup().get();
        RecyclerView list = friends.findViewById(R.id.recycler);
        // rowWith confirms that the friend's row is present in the list.
        rowWith(list, R.id.tv_member_name, "魏主任");
        // Row 0 shows a letter rather than a friend, so it is a header.
        assertEquals("K", shownText(shownRow(list, 0), R.id.tv_character));
        press(shownRow(list, 0));
        // The friend list screen must still be running after the header tap.
        assertFalse(friends.isFinishing());
    }
}
