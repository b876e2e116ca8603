/*
 * Walks a logged-in user from Mine through Settings to the network screen, building each screen
 * from the intent the previous one started. It then turns the 4G video switch off and polls the
 * user's server record until it holds "false". Finally it opens a second network screen to read
 * the switch back.
 */
package com.obvolor.shijincollege.ui.setting.settingnetwork;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** M5: Mine › Settings › network: turning 4G video autoplay off is stored on the server and shown off on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class VideoAutoplaySettingTest {

    @Test
    public void switchingOffIsStoredOnServer() {
        MainActivity main = TestServer.login("13800000121", "钱医生");
        // Looked up by phone number before the change, so the wait below can poll this record's
        // cfg_4G_moment_video field.
        Store.Rec user = TestServer.get().store().first("user", u -> "13800000121".equals(u.s("cellphone")));
        TestServer.openMine(main);
        press(main, R.id.group_more_setting);
        // started returns the intent main sent, so the settings screen is built with whatever
        // extras the app passed.
        Activity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        press(setting, R.id.group_network);
        Activity network = Robolectric.buildActivity(SettingNetworkActivity.class, started(setting, SettingNetworkActivity.class)).setup().get();
        CompoundButton video = shown(network, R.id.switch_4g_video);
        assertEquals("4G网络下自动播放视频", video.getText().toString());
        // A fresh user's switch starts checked, so one press turns it off.
        assertTrue(video.isChecked());

        press(video);
        // The test polls instead of asserting right after the press, and compares against the text
        // "false" because the field is read with s().
        TestServer.waitFor(() -> "false".equals(user.s("cfg_4G_moment_video")));
        // This instance is built without any intent, so an off switch here has to come from the
        // stored setting and not from the first screen.
        Activity again = Robolectric.buildActivity(SettingNetworkActivity.class).setup().get();
        assertFalse(((CompoundButton) shown(again, R.id.switch_4g_video)).isChecked());
    }
}
