/*
 * Takes one account through a refused login, a good login, a logout from the settings and a second
 * login, then logs the same account in from outside the app. The token saved after the first good
 * login shows whether logout cleared it on the server. After the second login the socket service
 * is run by hand so the server can push the forced logout; the test times how fast that reaches
 * the app and checks the login screen it opens carries tokenError.
 */
package com.obvolor.shijincollege.ui.user.login;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

/**
 * A4/A9: a wrong password shows the server's message and stays on the login screen; the right one reaches
 * the main screen; logging out in the settings returns to the login screen, and the password logs in again;
 * a second login of the account elsewhere logs the open app out over its socket at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void wrongPasswordStaysRightOneReachesMainAndLogoutAndLoginAgain() throws Exception {
        AppServer server = TestServer.get();
        server.store().addUser("13800002222", "abc12345", "李医生");
        // Marks the agreement as accepted so its dialog does not cover the login screen.
        AppPreferences.getInstance().setBoolean("serverDialog", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enter(login, R.id.edt_phone, "13800002222");
        enter(login, R.id.edt_pass, "wrong123");
        press(login, R.id.btn_login);
        // The error toast appears only once the server answers, so any toast is awaited before its
        // text is compared.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // The refused login must not have started any activity.
        assertNull(shadowOf(login).peekNextStartedActivity());

        enter(login, R.id.edt_pass, "abc12345");
        press(login, R.id.btn_login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        // Kept to check after logout that no user row still holds this token.
        String token = UserUtil.getInstance().getToken();

        press(TestServer.openMine(main), R.id.group_more_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        press(setting, R.id.group_logout);
        // Confirms the logout in the dialog that group_logout opens.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, started(setting, LoginActivity.class)).setup().get();
        // No row with the old token means the server dropped it at logout.
        assertNull(server.store().first("user", u -> token.equals(u.s("token"))));

        enter(again, R.id.edt_phone, "13800002222");
        enter(again, R.id.edt_pass, "abc12345");
        press(again, R.id.btn_login);
        MainActivity open = Robolectric.buildActivity(MainActivity.class, started(again, MainActivity.class)).setup().get();
        Intent service;
        // Started services are recorded in order; the loop skips others until it reaches the
        // SocketService intent.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(SocketService.class.getName()));
        // Creating the service and delivering its start command runs its lifecycle, so it connects
        // to the socket server.
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        // The socket server has answered the app's checkToken.
        TestServer.waitFor(() -> SocketService.lastPingTime > 0);
        // Timed just before the outside login, which the socket push must follow quickly.
        long asked = System.nanoTime();
        ((HttpURLConnection) new URL("https://api.service.example/v2/user/login?type=1&cellphone=13800002222&password=abc12345").openConnection()).getResponseCode();
        // started yields the intent the main screen used to open the login screen.
        Intent forced = started(open, LoginActivity.class);
        // At once over the socket, not at the main screen's next request (a minute apart).
        assertTrue(System.nanoTime() - asked < TimeUnit.SECONDS.toNanos(10));
        // tokenError tells the login screen it was opened by a forced logout.
        assertTrue(forced.getBooleanExtra("tokenError", false));
        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class, forced).setup().get();
        TestServer.settle(relogin);
        // The relogin screen must show the expired-login dialog title.
        assertEquals("登录已失效，请重新登录", TestServer.shownText(TestServer.dialogWith(R.id.dialog_title).getWindow().getDecorView(), R.id.dialog_title));
    }
}
