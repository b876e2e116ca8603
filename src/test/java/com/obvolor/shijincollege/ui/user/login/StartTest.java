/*
 * Starts the app twice from its launcher intent with nobody logged in. The first start goes from
 * the splash to the login screen, where accepting the agreement flips the serverDialog preference
 * to false. The second start must then open exactly one login screen and show no toast after two
 * seconds of wall time plus two of looper time.
 */
package com.obvolor.shijincollege.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.setting.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A1/A3: the launcher opens the splash, a first start goes to the login screen with the agreement, accepting is stored; the next logged-out start opens one login screen and nothing logs a nobody out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartOpensLoginWithTheAgreementAndAcceptingItIsStored() {
        // Ensures the test server runs before the splash sends its requests.
        TestServer.get();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher entry must resolve to the splash.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the intent the splash started, as on a real first start.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TestServer.press(agreement.getWindow().getDecorView(), R.id.btn_dialog_agree);
        // With true as the default, this passes only if accepting stored false.
        assertFalse(AppPreferences.getInstance().getBoolean("serverDialog", true));

        // The next start, still logged out: its start-up requests answered, one login screen and no 登录已失效.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Two seconds of wall time let server replies on other threads arrive; the looper then
        // runs two seconds of delayed posts they caused.
        long later = System.nanoTime() + 2_000_000_000L;
        TestServer.waitFor(() -> System.nanoTime() > later);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first started activity must be the login screen and no second one may follow.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
        // No toast at all, so no login-expired message appeared.
        assertNull(ShadowToast.getLatestToast());
    }
}
