package com.obvolor.shijincollege.ui.setting.settingother;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A10: Mine › Settings › Other › delete account: the user is gone from the server and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deletedUserIsGoneAndLoginOpens() {
        MainActivity main = TestServer.login("13800000131", "孙医生");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.findViewById(R.id.group_more_setting));
        Activity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        tap(setting.findViewById(R.id.group_other));
        Activity other = Robolectric.buildActivity(SettingOtherActivity.class, started(setting, SettingOtherActivity.class)).setup().get();
        tap(other.findViewById(R.id.group_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2));

        started(other, LoginActivity.class);
        assertNull(TestServer.get().store().first("user", u -> "13800000131".equals(u.s("cellphone"))));
    }
}
