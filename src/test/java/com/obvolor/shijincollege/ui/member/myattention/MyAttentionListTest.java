/*
 * Opens the follows list from Mine's follow counter after the current user follows one user and
 * becomes mutual friends with another. It then checks the order of the two rows and their button
 * labels.
 */
package com.obvolor.shijincollege.ui.member.myattention;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** E3: Mine's "follows" counter (the 圈子 tab pressed first) opens the users I follow, newest first, mutual follows marked. */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionListTest {

    @Test
    public void followedUsersAreListed() {
        MainActivity main = TestServer.login("13800000203", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000203")).id();
        int once = store.addUser("13800000204", "abc12345", "张老师").id();
        int both = store.addUser("13800000205", "abc12345", "李护士").id();
        // The one-way follow is made first and the mutual one second, so 李护士 at row 0 shows that
        // the later follow is listed first.
        TestServer.follow(me, once);
        TestServer.friends(me, both);
        press(TestServer.openMine(main), R.id.group_follow);
        MyAttentionActivity list = Robolectric.buildActivity(MyAttentionActivity.class,
                started(main, MyAttentionActivity.class)).setup().get();
        RecyclerView recycler = list.adapter.getRecyclerView();
        assertEquals("李护士", shownText(shownRow(recycler, 0), R.id.tv_list_name));
        // The button label tells a mutual follow (互相关注) apart from a one-way one (已关注).
        assertEquals("互相关注", shownText(shownRow(recycler, 0), R.id.btn_list_ok));
        assertEquals("张老师", shownText(shownRow(recycler, 1), R.id.tv_list_name));
        assertEquals("已关注", shownText(shownRow(recycler, 1), R.id.btn_list_ok));
    }
}
