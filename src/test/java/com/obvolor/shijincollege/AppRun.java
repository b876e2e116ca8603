/*
 * Drives one whole sign-up under Robolectric, from launcher intent to main screen, with each next
 * screen built from the intent the previous one started. Taps, typing and lookups go through
 * TestServer, which pumps the main looper and waits up to 60 seconds for each view, so network
 * answers from other threads are seen in order. The captcha and SMS code a person would read come
 * from the server's own records. The last screen's visible text is printed and drawn into a PNG.
 */
package com.obvolor.shijincollege;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.splash.SplashActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.ui.user.userInfo.LoginUserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the app starts as Android starts it (its Application, the launcher
 * intent), with the server stand-in up; a user signs up through the app's own screens, and the main
 * screen's text is printed and saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRun {

    @Test
    public void start() throws Exception {
        // Starts the server once per JVM before any screen is built, so the app's first requests
        // reach it.
        stubserver.AppServer server = TestServer.get();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Assumes the splash has already started the login screen during setup;
        // getNextStartedActivity consumes that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The latest dialog is taken as the agreement dialog, and its agree button is tapped
        // through the dialog's own window.
        press(agreement.getWindow().getDecorView(), R.id.btn_dialog_agree);

        String phone = "13900000001";
        press(login, R.id.checkbox);
        press(login, R.id.tv_code);
        // Reads the code the server drew for the captcha, once the image has arrived as a bitmap.
        String captcha = TestServer.captcha(login, R.id.img_captcha);
        enter(login, R.id.edt_phone, phone);
        enter(login, R.id.edt_captcha, captcha);
        press(login, R.id.btn_phone_next);
        // The SMS code exists only on the server; waiting for it also lets btn_phone_next's
        // request finish.
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null);
        ViewGroup code = shown(login, R.id.phone_code);
        // Every EditText under phone_code gets the whole code, not one digit each.
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof android.widget.EditText) {
                ((TextView) code.getChildAt(i)).setText(server.lastSmsCode(phone));
            }
        }
        press(login, R.id.btn_next);
        LoginUserInfoActivity info = Robolectric.buildActivity(LoginUserInfoActivity.class,
                started(login, LoginUserInfoActivity.class)).setup().get();
        enter(info, R.id.edt_username, "王医生");
        enter(info, R.id.edt_password, "abc12345");
        enter(info, R.id.edt_repeat_password, "abc12345");
        press(info, R.id.btn_complete);
        Activity main = Robolectric.buildActivity(MainActivity.class, started(info, MainActivity.class)).setup().get();
        for (int id : new int[]{R.id.group_meeting_create, R.id.group_meeting_appointment, R.id.group_meeting_class,
                R.id.group_meeting_join, R.id.magic_indicator1}) {
            shown(main, id);
        }

        View decor = main.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectText(decor, shown);
        System.out.println("MainActivity shows:" + shown);
        // The decor must have a nonzero size here, else createBitmap throws; shown() above
        // measured and laid it out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Resolved against the working directory; the target directory must already exist or the
        // stream fails to open.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that skips a whole subtree once a view is not VISIBLE, and keeps only
     * non-empty text that TestServer.onScreen finds inside the window, each on its own indented
     * line.
     */
    private static void collectText(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && TestServer.onScreen(view)) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectText(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
