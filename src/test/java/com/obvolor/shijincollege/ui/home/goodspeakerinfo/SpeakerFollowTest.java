package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.home.goodspeakerlist.GoodSpeakerListActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** B7: the teacher list (as the sign-in task "focus" opens it) opens a teacher's profile with its classes; follow is stored. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerFollowTest {

    @Test
    public void profileListsClassesAndFollowIsStored() {
        MainActivity main = TestServer.login("13800006204", "关注人");
        GoodSpeakerListActivity list = Robolectric.buildActivity(GoodSpeakerListActivity.class, new Intent(main, GoodSpeakerListActivity.class)).setup().get();
        TestServer.waitFor(() -> list.adapter.getData().size() == 3);
        View row = row(list.dataBinding.recycler, 0);
        assertEquals("林老师", ((TextView) row.findViewById(R.id.tv_list_username)).getText().toString());
        row.performClick();
        GoodSpeakerInfoActivity info = Robolectric.buildActivity(GoodSpeakerInfoActivity.class, started(list, GoodSpeakerInfoActivity.class)).setup().get();
        TestServer.waitFor(() -> info.viewModel.speakerLiveData.getValue() != null && info.classAdapter.getData().size() == 2);
        assertEquals("林老师", ((TextView) info.findViewById(R.id.tv_home_name)).getText().toString());
        assertEquals("社区慢病随访要点", info.classAdapter.getData().get(1).getTitle());

        tap(info.dataBinding.btnAddAttention);
        TestServer.waitFor(() -> info.dataBinding.btnAttention.getVisibility() == View.VISIBLE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        int uid = UserUtil.getInstance().getUid(), teacher = info.viewModel.speakerLiveData.getValue().getUid();
        assertNotNull(TestServer.get().store().first("follow", f -> f.i("uid") == uid && f.i("to_uid") == teacher));
    }

    /** A row of the list, laid out at full size (the screen's layout leaves the list no height) after the second a person's tap waits. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
