/*
 * Seeds a booked meeting owned by the user with one invitee, opens it from the hosted list, and
 * checks the invitee count, reminder and invitee id. It then enters edit mode, is refused on an
 * empty theme, saves a new theme and the teaching type, and reads them back from the store. The
 * same intent opens the detail a second time. There the meeting is deleted through the more sheet
 * and its confirm dialog, and the delete is checked as a mhidden row for this user.
 */
package com.obvolor.shijincollege.ui.meeting.detail;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.mine.host.MineMeetingHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** H5: Discover › meetings › my booked meeting: its invitee and reminder show, an edited theme and type are stored, and delete hides it from my lists. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailTest {

    @Test
    public void hostEditsAndDeletesBookedMeeting() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000551", "abc12345", "钱医生").id(), other = store.addUser("13800000552", "abc12345", "李护士").id();
        store.rows("meeting").add(new Rec().with("id", 951).with("memberid", me).with("number", "555000111").with("title", "周会").with("status", 0)
                .with("category_id", 1).with("start_time", "2030-05-01 08:00").with("end_time", "2030-05-01 09:00").with("remind_time", 900));
        // The invitee's mmember row carries invited 1 and no in_room; it is the one member counted
        // as 1人.
        store.rows("mmember").add(new Rec().with("id", 951).with("meeting_id", 951).with("uid", other).with("invited", 1));
        MainActivity main = TestServer.login("13800000551", "钱医生");

        MineMeetingHostFragment hosted = main.discoverFragment.discoverMeetingFragment.hostFragment;
        press(TestServer.shownRow(hosted.getView().findViewById(R.id.recycler), 0));
        Intent open = started(main, MeetingDetailActivity.class);
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        assertEquals("1人", shownText(detail, R.id.tv_member_size));
        // The seeded remind_time of 900 seconds shows as 15分钟前.
        assertEquals("15分钟前", shownText(detail, R.id.tv_remind));
        // The adapter's first item is the invitee, matched by user id.
        assertEquals(other, detail.adapter.getData().get(0).getFriendBeanId());
        TestServer.shownWord(detail, R.id.btn_edit, "编辑");
        press(detail, R.id.btn_edit);
        // In edit mode, the 编辑 word beside the button is no longer on screen.
        assertFalse(TestServer.onScreen(TestServer.withText((View) detail.findViewById(R.id.btn_edit).getParent(), "编辑")));
        enter(detail, R.id.edt_name, "");
        press(detail, R.id.btn_complete);
        // The empty theme is refused with a toast and the screen stays open, so the next entry
        // edits the same form.
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        enter(detail, R.id.edt_name, "周会（改）");
        press(detail, R.id.radio_teach);
        press(detail, R.id.btn_complete);
        // The screen closes on the server's answer, and the store is read only after that.
        TestServer.waitFor(detail::isFinishing);
        assertEquals("周会（改）", store.first("meeting", m -> m.id() == 951).s("title"));
        // Pressing radio_teach turns the seeded category_id of 1 into 2.
        assertEquals(2, store.first("meeting", m -> m.id() == 951).i("category_id"));

        // Reopening from the saved intent builds a fresh detail that loads the meeting again.
        MeetingDetailActivity again = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        // The detail shows the stored theme once the server's answer is bound.
        TestServer.waitFor(() -> "周会（改）".equals(shownText(again, R.id.edt_name)));
        press(again, R.id.btn_more);
        // The more sheet's rows come after its hidden title and line: 删除 is the first; it opens the confirm dialog.
        // Under Robolectric a bottom sheet draws below its window (SCREENS.md), so its row is read and clicked as it is.
        View delete = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).getParent()).getChildAt(2);
        // The row's label is checked before the click, so a change in row order fails here rather
        // than clicking another action.
        assertEquals("删除", ((android.widget.TextView) delete.findViewById(R.id.tv_title)).getText().toString());
        delete.performClick();
        // dialog_btn2 is the confirming button of the dialog the delete row opens.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);
        TestServer.waitFor(again::isFinishing);
        // The delete is checked through a mhidden row for this meeting and user, not through the
        // meeting row itself.
        assertNotNull(store.first("mhidden", h -> h.i("meeting_id") == 951 && h.i("uid") == me));
    }
}
