/*
 * Opens the meeting list from Discover, waits for its two rows, and checks the second row's name.
 * Once the online config has loaded, the first row's button starts the live screen. The meeting
 * passed in that intent is checked by title, and the Store's mmember row for this user and meeting
 * must show in_room 1.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinglist;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveTest;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** B4: Discover's "more meetings" lists the featured meetings; the live one's button seats the user as a watcher and opens the room. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListJoinTest {

    @Test
    public void listsMeetingsAndJoinsTheLiveOne() {
        MainActivity main = TestServer.login("13800006202", "参会人");
        DiscoverLiveTest.showRecommendTab(main);
        press(main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.groupMeetingMore);
        GoodMeetingListActivity list = Robolectric.buildActivity(GoodMeetingListActivity.class, started(main, GoodMeetingListActivity.class)).setup().get();
        TestServer.waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("基层影像诊断经验交流", shownText(shownRow(list.dataBinding.recycler, 1), R.id.tv_list_meeting_name));

        // The button is pressed only after OnlineConfigUtil holds a config, so the press cannot
        // run before that config is available.
        TestServer.waitFor(() -> OnlineConfigUtil.getInstance().getOnlineConfigBean() != null);
        // Row 0 is the first listed meeting, whose title is asserted below through the started
        // intent.
        press(shownRow(list.dataBinding.recycler, 0), R.id.btn_list_ok);
        Intent live = started(list, LiveActivity.class);
        // The meeting comes back from the intent as a Parcelable, and its id is used to look up
        // the member row.
        MeetingBean meeting = live.getParcelableExtra("meetingBean");
        assertEquals("心血管疾病诊疗进展研讨会", meeting.getTitle());
        int me = UserUtil.getInstance().getUid();
        // An in_room value of 1 on the user's mmember row for that meeting is how the Store shows
        // the user seated as a watcher.
        assertEquals(1, TestServer.get().store().first("mmember", r -> r.i("meeting_id") == meeting.getId() && r.i("uid") == me).i("in_room"));
    }
}
