package com.obvolor.shijincollege.ui.news.report;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.member.friendinfomore.FriendInfoMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** C4: a user's "more" › report: the chosen reason is the only one selected; submit confirms and closes (the app sends no request). */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest {

    @Test
    public void reportIsConfirmedAndCloses() {
        MainActivity main = TestServer.login("13800006207", "举报人");
        FriendBean friend = new FriendBean();
        Intent intent = new Intent(main, FriendInfoMoreActivity.class).putExtra("friendBean", friend);
        FriendInfoMoreActivity more = Robolectric.buildActivity(FriendInfoMoreActivity.class, intent).setup().get();
        tap(more.findViewById(R.id.group_report));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, started(more, ReportActivity.class)).setup().get();

        tap(report.dataBinding.btn3);
        assertEquals(true, report.dataBinding.btn3.isSelected());
        assertEquals(false, report.dataBinding.btn1.isSelected());
        tap(report.dataBinding.btnComplete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(true, report.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
