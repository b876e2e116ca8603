package com.obvolor.shijincollege.ui.meeting.main;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** H11 (no screen opens it): the meeting list shows open meetings but not private ones, a meeting number finds a private one, and its row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class MeetingMainTest {

    @Test
    public void listsSearchesAndOpensMeeting() {
        Store store = TestServer.get().store();
        int host = store.addUser("13800000622", "abc12345", "宋主任").with("truename", "宋主任").id();
        store.rows("meeting").add(new Rec().with("id", 1021).with("memberid", host).with("number", "621000771").with("title", "公开课").with("status", 0).with("is_open", 1)
                .with("category_id", 1).with("start_time", "2030-01-01 08:00").with("end_time", "2030-01-01 09:00"));
        store.rows("meeting").add(new Rec().with("id", 1022).with("memberid", host).with("number", "621000772").with("title", "内部讨论").with("status", 0).with("is_open", 0)
                .with("category_id", 1).with("start_time", "2030-01-02 08:00").with("end_time", "2030-01-02 09:00"));
        MainActivity main = TestServer.login("13800000621", "唐医生");

        MeetingMainActivity list = Robolectric.buildActivity(MeetingMainActivity.class).setup().get();
        // Newest first: the public meeting heads the open ones (the seeded featured meetings and classes follow); the private one is not listed.
        TestServer.waitFor(() -> !list.viewModel.meetingsLiveData.getList().isEmpty());
        assertTrue(list.viewModel.meetingsLiveData.getList().stream().noneMatch(m -> m.getId() == 1022));
        assertEquals("宋主任发起的公开课", firstTitle(list));

        EditText search = ((SimpleSearchView) list.findViewById(R.id.edt_simple_search)).getEdt_search();
        search.setText("621000772");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> list.viewModel.meetingsLiveData.getList().size() == 1
                && list.viewModel.meetingsLiveData.getList().get(0).getId() == 1022);
        assertEquals("宋主任发起的内部讨论", firstTitle(list));
        // The swipe list wraps each row in its menu layout; the row's own view inside it takes the tap.
        View row = TestServer.shownRow(list.findViewById(R.id.recycler), 0).findViewById(R.id.tv_title);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        press(row);
        assertEquals(1022, started(list, MeetingDetailActivity.class).getIntExtra("id", 0));
    }

    private static String firstTitle(MeetingMainActivity list) {
        return TestServer.shownText(TestServer.shownRow(list.findViewById(R.id.recycler), 0), R.id.tv_title);
    }
}
