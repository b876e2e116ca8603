/*
 * Opens the teacher list directly, waits for its three rows, and opens the first teacher's
 * profile. The profile must have loaded both the teacher and two classes before anything is
 * checked. Following the teacher must show a toast, raise the fans count shown from 0 to 1, and
 * add a follow row from this user to the teacher. Switching to the class tab then shows the
 * teacher's classes.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.home.goodspeakerlist.GoodSpeakerListActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveTest;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * B7: the teacher list (as the sign-in task "focus" opens it) opens a teacher's profile; its class tab lists the teacher's classes;
 * follow is stored and the fans count shown counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerFollowTest {

    @Test
    public void profileListsClassesAndFollowIsStored() {
        MainActivity main = TestServer.login("13800006204", "关注人");
        // Built directly from a plain intent, the way the sign-in task would start it.
        GoodSpeakerListActivity list = Robolectric.buildActivity(GoodSpeakerListActivity.class, new Intent(main, GoodSpeakerListActivity.class)).setup().get();
        TestServer.waitFor(() -> list.adapter.getData().size() == 3);
        View row = shownRow(list.dataBinding.recycler, 0);
        assertEquals("林老师", shownText(row, R.id.tv_list_username));
        press(row);
        GoodSpeakerInfoActivity info = Robolectric.buildActivity(GoodSpeakerInfoActivity.class, started(list, GoodSpeakerInfoActivity.class)).setup().get();
        // Waits for both the profile data and its two classes, because the class tab is read later
        // without another wait.
        TestServer.waitFor(() -> info.viewModel.speakerLiveData.getValue() != null && info.classAdapter.getData().size() == 2);
        assertEquals("林老师", shownText(info, R.id.tv_home_name));
        // Starts at 0 fans, so the count after following must be exactly 1.
        assertEquals("0粉丝", shownText(info, R.id.tv_home_fans));

        press(info, R.id.btn_add_attention);
        // Looks up btn_attention through TestServer.shown after the follow press.
        TestServer.shown(info, R.id.btn_attention);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1粉丝", shownText(info, R.id.tv_home_fans));
        // The teacher's uid comes from the loaded profile, not a fixed number, so the follow row
        // check matches whichever teacher row 0 was.
        int uid = UserUtil.getInstance().getUid(), teacher = info.viewModel.speakerLiveData.getValue().getUid();
        assertNotNull(TestServer.get().store().first("follow", f -> f.i("uid") == uid && f.i("to_uid") == teacher));

        press(info, R.id.tv_tab_class);
        // settle lets the tab switch finish before a class row is read.
        TestServer.settle(info);
        View classRow = shownRow(info.classAdapter.getRecyclerView(), 1);
        // Row 1 is the teacher's second class.
        assertEquals("社区慢病随访要点", shownText(classRow, R.id.tv_good_class_title1));
    }
}
