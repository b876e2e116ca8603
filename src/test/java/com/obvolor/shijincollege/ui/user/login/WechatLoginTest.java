/*
 * Presses the WeChat button with the agreement accepted and checks, once the main looper is idle,
 * that nothing follows: no activity, no finish, no toast, no dialog and no saved token.
 */
package com.obvolor.shijincollege.ui.user.login;

import static com.obvolor.shijincollege.TestServer.press;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A7: the login screen's WeChat button: the sign-in service never returns a user, so nothing follows and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    @Test
    public void wechatButtonLeavesTheUserOnTheLoginScreen() {
        // Accepting the agreement beforehand keeps its dialog from being the latest dialog checked
        // below.
        AppPreferences.getInstance().setBoolean("serverDialog", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login, R.id.wechat_login);
        // Runs all posted tasks so any reaction to the press has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // An empty token means no login took place.
        assertTrue(TextUtils.isEmpty(UserUtil.getInstance().getToken()));
    }
}
