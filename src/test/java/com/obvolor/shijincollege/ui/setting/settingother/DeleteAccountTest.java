/*
 * Walks a logged-in user from Mine through Settings to the Other screen and opens the delete
 * dialog twice. The first time it presses dialog_btn1 and checks that the user record is still in
 * the server store. The second time it presses dialog_btn2 and checks that login was started and
 * the record is gone. The cancel path has to run first, while the account still exists.
 */
package com.obvolor.shijincollege.ui.setting.settingother;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A10: Mine › Settings › Other › delete account: cancelling keeps the user; confirming removes it from the server and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deletedUserIsGoneAndLoginOpens() {
        MainActivity main = TestServer.login("13800000131", "孙医生");
        // openMine returns the Mine view, so the settings row is pressed inside that view.
        press(TestServer.openMine(main), R.id.group_more_setting);
        Activity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        press(setting, R.id.group_other);
        Activity other = Robolectric.buildActivity(SettingOtherActivity.class, started(setting, SettingOtherActivity.class)).setup().get();
        // Checks that the Other screen has loaded, with its notification switch on, before the
        // logout row is pressed.
        assertTrue(((CompoundButton) TestServer.shown(other, R.id.switch_notification)).isChecked());
        press(other, R.id.group_logout);
        // dialogWith finds the shown dialog that holds the id, and press searches its decor view;
        // dialog_btn1 leaves the user in place.
        press(TestServer.dialogWith(R.id.dialog_btn1).getWindow().getDecorView(), R.id.dialog_btn1);
        assertNotNull(TestServer.get().store().first("user", u -> "13800000131".equals(u.s("cellphone"))));

        press(other, R.id.group_logout);
        // dialog_btn2 is the confirming button.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);
        // The returned intent is discarded; the call is there to look for a started LoginActivity.
        started(other, LoginActivity.class);
        // No record was kept from before, so the user is looked up again by phone number; null
        // means the server removed it.
        assertNull(TestServer.get().store().first("user", u -> "13800000131".equals(u.s("cellphone"))));
    }
}
