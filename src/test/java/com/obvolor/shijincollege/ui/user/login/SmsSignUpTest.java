package com.obvolor.shijincollege.ui.user.login;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.userInfo.LoginUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppServer;

/** A5/A6: a new user gets an SMS code, logs in with it, completes the profile and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsSignUpTest {

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newUserSignsUpWithSmsCodeCompletesProfileAndReachesMain() {
        AppServer server = TestServer.get();
        AppPreferences.getInstance().setBoolean("serverDialog", false);
        String phone = "13800001111";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_code));
        TestServer.waitFor(() -> login.findViewById(R.id.edt_captcha) != null);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_captcha, "ab12");
        tap(login.findViewById(R.id.btn_phone_next));
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);

        firstEditText(login.findViewById(R.id.phone_code)).setText(server.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login.findViewById(R.id.btn_next));
        LoginUserInfoActivity info = Robolectric.buildActivity(LoginUserInfoActivity.class,
                started(login, LoginUserInfoActivity.class)).setup().get();

        type(info, R.id.edt_username, "张医生");
        type(info, R.id.edt_password, "abc12345");
        type(info, R.id.edt_repeat_password, "abc12345");
        tap(info.findViewById(R.id.btn_complete));
        Robolectric.buildActivity(MainActivity.class, started(info, MainActivity.class)).setup();

        assertNotNull(server.store().first("user", u -> "张医生".equals(u.s("username")) && phone.equals(u.s("cellphone"))));
    }
}
