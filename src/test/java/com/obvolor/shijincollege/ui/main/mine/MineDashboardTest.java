package com.obvolor.shijincollege.ui.main.mine;

import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.text;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** M1: the Mine page shows the user's name and the follow and fans counts the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MineDashboardTest {

    @Test
    public void minePageShowsNameAndCountsFromServer() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000101", "abc12345", "王主任").id();
        int a = store.addUser("13800000102", "abc12345", "甲").id();
        int b = store.addUser("13800000103", "abc12345", "乙").id();
        store.rows("follow").add(new Store.Rec().with("uid", me).with("to_uid", a));
        store.rows("follow").add(new Store.Rec().with("uid", a).with("to_uid", me));
        store.rows("follow").add(new Store.Rec().with("uid", b).with("to_uid", me));

        MainActivity main = TestServer.login("13800000101", "王主任");
        tap(main.findViewById(R.id.group_tab_circle));
        TestServer.waitFor(() -> "2".equals(text(main, R.id.tv_fans)));
        assertEquals("王主任", text(main, R.id.tv_username));
        assertEquals("1", text(main, R.id.tv_follow));
        assertEquals("1", text(main, R.id.tv_friends));
    }
}
