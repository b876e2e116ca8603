/*
 * Opens the sign-in screen from Mine for a new user and checks the task names and labels it loads.
 * It then checks in and reads the result dialog. Afterwards it reads the same screen, where the
 * button reads 已签到 and is disabled, the points show 5 and the day count shows 1, and it finds the
 * check-in in the server's clockin table.
 */
package com.obvolor.shijincollege.ui.signin.main;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1: Mine › "签到" opens the check-in screen with its week and named tasks; checking in is stored and the screen shows it done. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void checkInIsStoredAndShownDone() {
        MainActivity main = TestServer.login("13800005101", "签到人");
        TestServer.openMine(main);
        press(main, R.id.btn_sign_in);
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        // tv_attend gets its text from the loaded tasks; the other labels are read only after it
        // arrives.
        TestServer.waitFor(() -> "关注讲师".equals(shownText(signIn, R.id.tv_attend)));
        assertEquals("加入群组", shownText(signIn, R.id.tv_group));
        assertEquals("去完成", shownText(signIn, R.id.btn_sign_in_share));
        assertEquals("+10", shownText(signIn, R.id.tv_day2));
        assertEquals("签到", shownText(signIn, R.id.btn_sign_in));

        press(signIn, R.id.btn_sign_in);
        View done = TestServer.dialogWith(R.id.tv_dialog_day).getWindow().getDecorView();
        // A first check-in gives a run of one day and 5 points.
        assertEquals("已连续签到1天", shownText(done, R.id.tv_dialog_day));
        assertEquals("+5", shownText(done, R.id.tv_dialog_point));
        press(done, R.id.btn_dialog_close);
        // The same screen instance is read after the dialog closes, so these values were updated
        // in place.
        assertEquals("已签到", shownText(signIn, R.id.btn_sign_in));
        assertFalse(signIn.findViewById(R.id.btn_sign_in).isEnabled());
        assertEquals("5", shownText(signIn, R.id.tv_user_point));
        assertEquals("1", shownText(signIn, R.id.tv_sign_in_day2));

        // The uid comes from the app's own user state after login and is matched against the
        // stored check-in's uid.
        int uid = UserUtil.getInstance().getUid();
        assertNotNull(TestServer.get().store().first("clockin", r -> r.i("uid") == uid));
    }
}
