package com.obvolor.shijincollege.ui.user.login;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wrong password shows the server's message and stays on the login screen; the right one reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheRightOneReachesMain() {
        TestServer.get().store().addUser("13800002222", "abc12345", "李医生");
        AppPreferences.getInstance().setBoolean("serverDialog", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, "13800002222");
        type(login, R.id.edt_pass, "wrong123");
        tap(login.findViewById(R.id.btn_login));
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.edt_pass, "abc12345");
        tap(login.findViewById(R.id.btn_login));
        Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
    }
}
