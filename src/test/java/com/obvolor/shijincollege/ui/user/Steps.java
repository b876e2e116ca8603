package com.obvolor.shijincollege.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on the account screens that the screen helpers of TestServer do not do. */
public final class Steps {
    private Steps() {
    }

    /** A second passes and the window draws a frame, as a device draws its frames: a pager's scroll to a new page ends in one. */
    public static void frame(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A person taps the 圈子 tab (it shows the mine page) and sees the page; returns it. */
    public static View mine(MainActivity main) {
        TestServer.press(main, R.id.group_tab_circle);
        frame(main);
        return main.mineFragment.getView();
    }

    /** The first view under root that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A picture in the gallery (40x30 px), readable by the app. */
    public static File photo(Activity host, String name) throws Exception {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /**
     * A person chooses the row of the open bottom dialog that shows the text. The host draws a bottom dialog off its
     * window (shared/SCREENS.md), so the row is tapped where it is, after the second a person's tap waits.
     */
    public static void choose(String text) {
        View row = (View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
    }

    /** In the bottom dialog that is open, a person chooses 从相册选择 and the gallery returns the photo. */
    public static void pickPhoto(Activity host, File photo) {
        choose("从相册选择");
        shadowOf(host).receiveResult(startedForResult(host, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The last screen the host started for a result with the action (another app's: the gallery, the crop), out of the started lists. */
    public static Intent startedForResult(Activity host, String action) {
        Intent found = null;
        for (ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult(); next != null; next = shadowOf(host).getNextStartedActivityForResult()) {
            if (action.equals(next.intent.getAction())) found = next.intent;
        }
        while (shadowOf(host).peekNextStartedActivity() != null && action.equals(shadowOf(host).peekNextStartedActivity().getAction())) {
            shadowOf(host).getNextStartedActivity();
        }
        assertNotNull("not started: " + action, found);
        return found;
    }
}
