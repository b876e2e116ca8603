/*
 * Seeds three users on the stub server, makes the first and second mutual friends and has the
 * third follow the first, then logs in as the first and checks the Mine page. The name, the three
 * counts and the verification tip all come from that seeded state.
 */
package com.obvolor.shijincollege.ui.main.mine;

import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** M1: the Mine page shows the user's name, the follow, fans and friends counts the server holds, and the verification tip. */
@RunWith(RobolectricTestRunner.class)
public class MineDashboardTest {

    @Test
    public void minePageShowsNameAndCountsFromServer() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000101", "abc12345", "王主任").id();
        int a = store.addUser("13800000102", "abc12345", "甲").id();
        int b = store.addUser("13800000103", "abc12345", "乙").id();
        TestServer.friends(me, a);
        TestServer.follow(b, me);

        MainActivity main = TestServer.login("13800000101", "王主任");
        TestServer.openMine(main);
        // The fans count arrives from the server after the page opens, so the test waits on it
        // first. Fans is 2: the friend plus the follower. Follow and friends are each 1, both from
        // the friendship alone.
        TestServer.waitFor(() -> "2".equals(shownText(main, R.id.tv_fans)));
        assertEquals("王主任", shownText(main, R.id.tv_username));
        assertEquals("1", shownText(main, R.id.tv_follow));
        assertEquals("1", shownText(main, R.id.tv_friends));
        assertEquals("完成认证后可使用全部功能", shownText(main, R.id.group_authentication_tip));
    }
}
