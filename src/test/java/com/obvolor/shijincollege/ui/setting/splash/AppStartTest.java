package com.obvolor.shijincollege.ui.setting.splash;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.press;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A1: a signed-in user starting the app from the launcher gets the start-up config; a newer product version than the one
 * last accepted is shown first, and accepting it stores it and goes on to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsNewerProductVersionThenMain() {
        MainActivity main = TestServer.login("13800000801", "秦医生");
        // Stored version 0 is older than the server's, so the splash shows the agreement dialog;
        // agreeing should store the server's 1.
        AppPreferences.getInstance().setInt("productVersion", 0);

        // Started with the launcher intent, as a tap on the app icon starts it.
        Intent launcher = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        // setup() runs the splash's start-up, so the dialog exists before it is looked for.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        press(TestServer.dialogWith(R.id.btn_dialog_agree).getWindow().getDecorView(), R.id.btn_dialog_agree);
        started(splash, MainActivity.class);
        assertEquals(1, AppPreferences.getInstance().getInt("productVersion", 0));
    }
}
