/*
 * Shows the following feed for a user who follows nobody and checks the suggested teachers' rows
 * under the header. It then follows one teacher from his row, waits for that row's button text to
 * change, and presses the header's follow-all button. Finally it checks the store for one follow
 * record for each of three named teachers and reads the latest toast.
 */
package com.obvolor.shijincollege.ui.main.circle.attend;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * D2: the following feed (a page nothing hosts, so the test puts it on screen) of a user who follows nobody suggests the teachers;
 * one is followed from its row, 一键关注 follows the others.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleAttendTeacherTest {

    @Test
    public void emptyFeedSuggestsTeachersToFollow() {
        MainActivity main = TestServer.login("13800009311", "赵医生");
        Store store = TestServer.get().store();
        // me is read back from the store by cellphone because the follow records are matched on
        // uid.
        int me = store.first("user", u -> u.s("cellphone").equals("13800009311")).id();
        CircleAttendFragment feed = CircleAttendFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.dataBinding.recycler;
        assertEquals("林老师", shownText(shownRow(list, 1), R.id.tv_list_name)); // under the 一键关注 header
        assertEquals("周老师", shownText(shownRow(list, 2), R.id.tv_list_name));
        // Following from a row changes only that row's button.
        press(shownRow(list, 1), R.id.btn_list_ok);
        // The row is looked up again on every poll, so the check sees the text after the list has
        // refreshed.
        TestServer.waitFor(() -> main.getString(R.string.my_attention_once).equals(((TextView) shownRow(list, 1).findViewById(R.id.btn_list_ok)).getText().toString()));
        assertEquals(main.getString(R.string.my_attention_once), shownText(shownRow(list, 1), R.id.btn_list_ok));
        // btn_add_all sits in the header at row 0.
        press(shownRow(list, 0), R.id.btn_add_all);
        // One teacher was already followed, so a count of 3 means the others were added with no
        // second record for him.
        TestServer.waitFor(() -> store.rows("follow").stream().filter(f -> f.i("uid") == me).count() == 3);
        // Each teacher is resolved to a user id by username, and a follow from me to that id must
        // exist.
        for (String teacher : new String[]{"林老师", "周老师", "陈老师"}) {
            int uid = store.first("user", u -> teacher.equals(u.s("username"))).id();
            assertNotNull(teacher, store.first("follow", f -> f.i("uid") == me && f.i("to_uid") == uid));
        }
        // The latest toast must be the follow-success string.
        assertEquals(main.getString(R.string.friend_info_attention_success), ShadowToast.getTextOfLatestToast());
    }
}
