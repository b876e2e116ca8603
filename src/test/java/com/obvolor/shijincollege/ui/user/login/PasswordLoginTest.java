package com.obvolor.shijincollege.ui.user.login;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/**
 * A4/A9: a wrong password shows the server's message and stays on the login screen; the right one reaches
 * the main screen; logging out in the settings returns to the login screen, and the password logs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void wrongPasswordStaysRightOneReachesMainAndLogoutAndLoginAgain() {
        AppServer server = TestServer.get();
        server.store().addUser("13800002222", "abc12345", "李医生");
        AppPreferences.getInstance().setBoolean("serverDialog", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enter(login, R.id.edt_phone, "13800002222");
        enter(login, R.id.edt_pass, "wrong123");
        press(login, R.id.btn_login);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        enter(login, R.id.edt_pass, "abc12345");
        press(login, R.id.btn_login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        String token = UserUtil.getInstance().getToken();

        press(TestServer.openMine(main), R.id.group_more_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        press(setting, R.id.group_logout);
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, started(setting, LoginActivity.class)).setup().get();
        assertNull(server.store().first("user", u -> token.equals(u.s("token"))));

        enter(again, R.id.edt_phone, "13800002222");
        enter(again, R.id.edt_pass, "abc12345");
        press(again, R.id.btn_login);
        Robolectric.buildActivity(MainActivity.class, started(again, MainActivity.class)).setup();
    }
}
