/*
 * Opens account safety from Mine and goes through the password change steps: captcha, SMS code,
 * then old and new passwords. The old password given is wrong, so the server refuses the change.
 * The test checks the toast, the stored password and that no new screen starts.
 */
package com.obvolor.shijincollege.ui.setting.safe;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.firstEditText;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.editpassword.EditPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/** M6: Mine › account safety › change password with a wrong old password: the server's refusal is shown, the password stays and the user stays logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

    @Test
    public void wrongOldPasswordIsRefused() {
        AppServer server = TestServer.get();
        String phone = "13800006006";
        MainActivity main = TestServer.login(phone, "安全人");
        press(TestServer.openMine(main), R.id.group_more_safe);
        Activity safe = Robolectric.buildActivity(SafeActivity.class, started(main, SafeActivity.class)).setup().get();
        press(safe, R.id.group_edit_password);
        Activity edit = Robolectric.buildActivity(EditPasswordActivity.class, started(safe, EditPasswordActivity.class)).setup().get();

        // The helper reads the captcha shown in img_captcha so the first step passes.
        enter(edit, R.id.edt_captcha, TestServer.captcha(edit, R.id.img_captcha));
        press(edit, R.id.btn_phone_next);
        // The SMS code is sent asynchronously, so the test waits until the server has one for this
        // phone.
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);
        // phone_code is a compound widget; the code goes into its first EditText.
        firstEditText(shown(edit, R.id.phone_code)).setText(server.lastSmsCode(phone));
        press(edit, R.id.btn_code_next);
        enter(edit, R.id.edt_old_password, "guess0000");
        enter(edit, R.id.edt_password, "new67890");
        enter(edit, R.id.edt_repeat_password, "new67890");
        press(edit, R.id.btn_password_complete);
        // The refusal comes back from the server as this toast.
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The stored password is still the one the test user was created with.
        assertEquals("abc12345", server.store().first("user", u -> phone.equals(u.s("cellphone"))).s("password"));
        // No screen is started after the refusal, so the user stays on the editor and stays logged
        // in.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
