/*
 * Seeds the store with a user and a 10-point "关注讲师" entry dated one hour back, logs in and checks
 * in on the sign-in screen. It then opens the details screen and reads its total and first two
 * rows. Checking in adds 5 points, so the total is 10 + 5 = 15, and the newer check-in row sits
 * above the older seeded one.
 */
package com.obvolor.shijincollege.ui.signin.detail;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** K2: after checking in, the sign-in screen's details list the check-in and an earlier task's points, newest first, and the total. */
@RunWith(RobolectricTestRunner.class)
public class PointsDetailTest {

    @Test
    public void detailsShowCheckInPoints() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800005105", "abc12345", "积分人").id();
        // create_time is in seconds since the epoch; minus 3600 puts the entry one hour before the
        // check-in, which fixes its place below it in the list.
        store.add("points", new Store.Rec().with("uid", me).with("points", 10).with("remark", "关注讲师")
                .with("create_time", System.currentTimeMillis() / 1000 - 3600));
        MainActivity main = TestServer.login("13800005105", "积分人");
        TestServer.openMine(main);
        press(main, R.id.btn_sign_in);
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        // Waits for the seeded 10 points to show, so check-in is pressed only after the screen has
        // loaded the user's points.
        TestServer.waitFor(() -> "10".equals(shownText(signIn, R.id.tv_user_point)));
        press(signIn, R.id.btn_sign_in);
        // Checking in opens the dialog holding tv_dialog_day, which has to be closed before the
        // details button is reachable.
        press(TestServer.dialogWith(R.id.tv_dialog_day).getWindow().getDecorView(), R.id.btn_dialog_close);

        press(signIn, R.id.btn_detail);
        SignInDetailActivity detail = Robolectric.buildActivity(SignInDetailActivity.class, started(signIn, SignInDetailActivity.class)).setup().get();
        // 15 is the seeded 10 plus the 5 from checking in; the rows are read only after this total
        // shows.
        TestServer.waitFor(() -> "15积分".equals(shownText(detail, R.id.tv_user_points)));
        RecyclerView list = detail.findViewById(R.id.recycler);
        // Row 0 is the newest entry, the check-in just made.
        View row = shownRow(list, 0);
        assertEquals("每日签到", shownText(row, R.id.tv_point_title));
        assertEquals("+5", shownText(row, R.id.tv_point_num));
        assertEquals("关注讲师", shownText(shownRow(list, 1), R.id.tv_point_title));
        assertEquals("+10", shownText(shownRow(list, 1), R.id.tv_point_num));
    }
}
