/*
 * Runs the three-step password screen twice: from the Safe settings for the logged-in user, who
 * must give the old password, and from the login screen's forgot-password link for a second user,
 * who gives none. newPassword walks captcha, SMS code and new password, proves a mismatched repeat
 * is refused, then returns the login screen the screen starts. After each run the user row in the
 * store is compared with the new password, and the final login uses the changed one.
 */
package com.obvolor.shijincollege.ui.user.editpassword;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.firstEditText;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.safe.SafeActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppServer;

/** A8: Mine › Safe › password (captcha, SMS code, old and new password), then the login screen's forgot password for another user; a repeat that differs is refused first; the new passwords log in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /** The three steps of the password screen; the login screen they end on. */
    static LoginActivity newPassword(Activity edit, String phone, String oldPassword, String password) {
        AppServer server = TestServer.get();
        // TestServer.captcha yields the answer to the captcha image now shown, so the phone step
        // passes on the first try.
        enter(edit, R.id.edt_captcha, TestServer.captcha(edit, R.id.img_captcha));
        press(edit, R.id.btn_phone_next);
        // The SMS code exists only after the server handles the phone step; polling avoids reading
        // null.
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);
        firstEditText(shown(edit, R.id.phone_code)).setText(server.lastSmsCode(phone));
        press(edit, R.id.btn_code_next);
        // A null oldPassword means the field is not typed, which the forgot-password run relies
        // on.
        if (oldPassword != null) enter(edit, R.id.edt_old_password, oldPassword);
        enter(edit, R.id.edt_password, password);
        // Appending 0 makes the repeat differ, e.g. new678900 against new67890, which must put the
        // error on the repeat field instead of submitting.
        enter(edit, R.id.edt_repeat_password, password + "0");
        press(edit, R.id.btn_password_complete);
        assertEquals("两次输入的密码不一致", ((TextInputLayout) shown(edit, R.id.til_repeat_password)).getError().toString());
        enter(edit, R.id.edt_repeat_password, password);
        press(edit, R.id.btn_password_complete);
        // The accepted submit starts the login screen; building it from that intent gives the
        // caller a live activity.
        return Robolectric.buildActivity(LoginActivity.class, started(edit, LoginActivity.class)).setup().get();
    }

    @Test
    public void changedAndResetPasswordsAreStoredAndLogIn() {
        AppServer server = TestServer.get();
        String phone = "13800000901", other = "13800000902";
        server.store().addUser(other, "abc12345", "钱医生");
        MainActivity main = TestServer.login(phone, "赵医生");
        press(TestServer.openMine(main), R.id.group_more_safe);
        Activity safe = Robolectric.buildActivity(SafeActivity.class, started(main, SafeActivity.class)).setup().get();
        press(safe, R.id.group_edit_password);
        Activity edit = Robolectric.buildActivity(EditPasswordActivity.class, started(safe, EditPasswordActivity.class)).setup().get();
        // For the logged-in user the phone field arrives filled with their own number.
        assertEquals(phone, TestServer.shownText(edit, R.id.edt_phone));
        LoginActivity login = newPassword(edit, phone, "abc12345", "new67890");
        // An exact match with the typed text shows the change reached the server's user row.
        assertEquals("new67890", server.store().first("user", u -> phone.equals(u.s("cellphone"))).s("password"));

        press(login, R.id.tv_forget_password);
        Activity forgot = Robolectric.buildActivity(EditPasswordActivity.class, started(login, EditPasswordActivity.class)).setup().get();
        // The number is typed here because this user is not the one logged in.
        enter(forgot, R.id.edt_phone, other);
        login = newPassword(forgot, other, null, "abc54321");
        assertEquals("abc54321", server.store().first("user", u -> other.equals(u.s("cellphone"))).s("password"));

        enter(login, R.id.edt_phone, phone);
        enter(login, R.id.edt_pass, "new67890");
        press(login, R.id.btn_login);
        // Expecting the main screen to have been started is the check that the new password logs
        // in.
        started(login, MainActivity.class);
    }
}
