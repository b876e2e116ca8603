package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import static com.obvolor.shijincollege.TestServer.rowAfterASecond;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** B7: the teacher list (as the sign-in task "focus" opens it) opens a teacher's profile with its classes; follow is stored. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerFollowTest {

    @Test
    public void profileListsClassesAndFollowIsStored() {
        MainActivity main = TestServer.login("13800006204", "关注人");
        GoodSpeakerListActivity list = Robolectric.buildActivity(GoodSpeakerListActivity.class, new Intent(main, GoodSpeakerListActivity.class)).setup().get();
        TestServer.waitFor(() -> list.adapter.getData().size() == 3);
        View row = rowAfterASecond(list.dataBinding.recycler, 0);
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
}
