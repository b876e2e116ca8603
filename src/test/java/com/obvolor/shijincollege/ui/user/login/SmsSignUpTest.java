/*
 * Signs a new phone number up by SMS code. A wrong captcha is sent first and must yield no SMS;
 * then the right one is sent, the code the server recorded is typed, and the profile screen that
 * follows is filled in. The final check reads the user row the server created for the phone and
 * compares the name and sex chosen.
 */
package com.obvolor.shijincollege.ui.user.login;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.firstEditText;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.userInfo.LoginUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;
import stubserver.Store;

/** A5/A6: a new user types the captcha (a wrong one is refused), gets an SMS code, logs in with it, completes the profile as 女 and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsSignUpTest {

    @Test
    public void newUserSignsUpWithSmsCodeCompletesProfileAndReachesMain() {
        AppServer server = TestServer.get();
        AppPreferences.getInstance().setBoolean("serverDialog", false);
        String phone = "13800001111";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to SMS-code mode, where the captcha image is shown.
        press(login, R.id.tv_code);
        String captcha = TestServer.captcha(login, R.id.img_captcha);
        enter(login, R.id.edt_phone, phone);
        // Picks a guess that surely differs from the real answer: 1111 when the answer is 0000,
        // otherwise 0000.
        enter(login, R.id.edt_captcha, captcha.equals("0000") ? "1111" : "0000");
        press(login, R.id.btn_phone_next);
        TestServer.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused captcha must not lead to an SMS being sent.
        assertNull(server.lastSmsCode(phone));

        enter(login, R.id.edt_captcha, captcha);
        press(login, R.id.btn_phone_next);
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);
        // The code field's first EditText receives the code the server recorded for this phone.
        firstEditText(shown(login, R.id.phone_code)).setText(server.lastSmsCode(phone));
        // After the SMS step the captcha field is off screen.
        assertFalse(TestServer.onScreen(login.findViewById(R.id.edt_captcha)));
        press(login, R.id.btn_next);
        LoginUserInfoActivity info = Robolectric.buildActivity(LoginUserInfoActivity.class,
                started(login, LoginUserInfoActivity.class)).setup().get();

        enter(info, R.id.edt_username, "张医生");
        press(info, R.id.radio_woman);
        enter(info, R.id.edt_password, "abc12345");
        enter(info, R.id.edt_repeat_password, "abc12345");
        press(info, R.id.btn_complete);
        // Setting up the main screen is enough here; reaching it shows the profile was accepted.
        Robolectric.buildActivity(MainActivity.class, started(info, MainActivity.class)).setup();

        Store.Rec user = server.store().first("user", u -> phone.equals(u.s("cellphone")));
        assertEquals("张医生", user.s("username"));
        // Choosing radio_woman is expected to store sex as 2.
        assertEquals(2, user.i("sex"));
    }
}
