package com.obvolor.shijincollege.ui.user.editpassword;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

/** A8: Mine › Safe › password: captcha, SMS code, old and new password; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void changedPasswordIsStoredAndLogsIn() {
        AppServer server = TestServer.get();
        String phone = "13800000901";
        MainActivity main = TestServer.login(phone, "赵医生");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.findViewById(R.id.group_more_safe));
        Activity safe = Robolectric.buildActivity(SafeActivity.class, started(main, SafeActivity.class)).setup().get();
        tap(safe.findViewById(R.id.group_edit_password));
        Activity edit = Robolectric.buildActivity(EditPasswordActivity.class,
                started(safe, EditPasswordActivity.class)).setup().get();

        assertEquals(phone, ((EditText) edit.findViewById(R.id.edt_phone)).getText().toString());
        type(edit, R.id.edt_captcha, "ab12");
        tap(edit.findViewById(R.id.btn_phone_next));
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);
        firstEditText(edit.findViewById(R.id.phone_code)).setText(server.lastSmsCode(phone));
        tap(edit.findViewById(R.id.btn_code_next));
        type(edit, R.id.edt_old_password, "abc12345");
        type(edit, R.id.edt_password, "new67890");
        type(edit, R.id.edt_repeat_password, "new67890");
        tap(edit.findViewById(R.id.btn_password_complete));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                started(edit, LoginActivity.class)).setup().get();
        assertEquals("new67890", server.store().first("user", u -> phone.equals(u.s("cellphone"))).s("password"));

        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pass, "new67890");
        tap(login.findViewById(R.id.btn_login));
        started(login, MainActivity.class);
    }
}
