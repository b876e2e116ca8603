package com.obvolor.shijincollege.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.obvolor.shijincollege.TestServer;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on the account screens that the screen helpers of TestServer do not do. */
public final class Steps {
    /**
     * Holds only static steps, so it is never instantiated.
     */
    private Steps() {
    }

    /** The form as a person reads it: the step bar shows each step's word, and each label (first of a pair of ids) stands above its field or beside it. */
    public static void readsForm(Activity host, String steps, int... labelAndField) {
        // Step words are separated by single spaces, and each must be visible.
        for (String step : steps.split(" ")) {
            assertTrue(step, TestServer.onScreen(TestServer.withText(host.getWindow().getDecorView(), step)));
        }
        // The ids come in pairs, label then field; an odd count throws when the last label has no
        // field.
        for (int i = 0; i < labelAndField.length; i += 2) {
            View label = TestServer.shown(host, labelAndField[i]), field = TestServer.shown(host, labelAndField[i + 1]);
            int[] l = new int[2], f = new int[2];
            label.getLocationInWindow(l);
            field.getLocationInWindow(f);
            // Passes if the label's bottom is at or above the field's top (e.g. label at y=100,
            // height 40, field at y=150: 140 <= 150), or if the label ends left of the field and
            // its top is above the field's bottom.
            assertTrue("label under its field", l[1] + label.getHeight() <= f[1] || l[0] + label.getWidth() <= f[0] && l[1] < f[1] + field.getHeight());
        }
    }

    /** A picture in the gallery (40x30 px), readable by the app. */
    public static File photo(Activity host, String name) throws Exception {
        // Granted first so the app's storage and camera checks pass without a prompt.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality of 100 has no effect on the file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** A person chooses the row of the open bottom dialog that shows the text, the dialog placed as a device places it. */
    public static void choose(String text) {
        // The latest dialog is taken as the open one.
        View dialog = TestServer.onDevice(ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        // The press goes to the text's parent, the row, not the label itself.
        TestServer.press((View) TestServer.withText(dialog, text).getParent());
    }

    /** In the bottom dialog that is open, a person chooses 从相册选择 and the gallery returns the photo. */
    public static void pickPhoto(Activity host, File photo) {
        choose("从相册选择");
        // The result answers the ACTION_PICK request the host made; the photo is passed as a file
        // Uri.
        shadowOf(host).receiveResult(startedForResult(host, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The last screen the host started for a result with the action (another app's: the gallery, the crop), out of the started lists. */
    public static Intent startedForResult(Activity host, String action) {
        Intent found = null;
        // Drains every start-for-result, keeping the last one with the action.
        for (ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult(); next != null; next = shadowOf(host).getNextStartedActivityForResult()) {
            if (action.equals(next.intent.getAction())) found = next.intent;
        }
        // Same-action entries at the head of the plain started list are dropped, so a later
        // started() check does not find them first.
        while (shadowOf(host).peekNextStartedActivity() != null && action.equals(shadowOf(host).peekNextStartedActivity().getAction())) {
            shadowOf(host).getNextStartedActivity();
        }
        // Fails the test when the host never started the action.
        assertNotNull("not started: " + action, found);
        return found;
    }
}
