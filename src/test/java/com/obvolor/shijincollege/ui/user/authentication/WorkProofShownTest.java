/*
 * Checks that a submitted work proof is shown when the work step opens again. The store holds a
 * verified user with a red ID front. The test writes a blue PNG to the file Steps.photo returns,
 * uploads it in the work step, presses next and expects the main screen. It then opens a new work
 * step and samples the centre of the work image. filled makes the one-colour 40×30 pictures used
 * for both photos.
 */
package com.obvolor.shijincollege.ui.user.authentication;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/**
 * A15: a user whose ID card is verified (a red front photo) submits a blue work proof on the old screen's work step;
 * the step opened again shows the blue proof under review, not the ID card.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkProofShownTest {

    private static Bitmap filled(int color) {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    @Test
    public void reopenedWorkStepShowsTheSubmittedProof() throws Exception {
        Store store = TestServer.get().store();
        ByteArrayOutputStream front = new ByteArrayOutputStream();
        filled(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, front);
        int uid = store.addUser("13800001502", "abc12345", "郑认证").id();
        // The ID card is flagged and approved while both work fields are 0, so any work proof can
        // only come from this test's upload.
        store.add("cert", new Store.Rec().with("uid", uid).with("is_realname", 1).with("realname_check", 1).with("is_worker", 0).with("work_check", 0)
                .with("truename", "郑认证").with("sfz_number", "110101199003071234")
                .with("sfz_zm", store.putFile("https://api.service.example/", "front.png", front.toByteArray())));
        TestServer.login("13800001502", "郑认证");

        AuthenticationActivity work = Robolectric.buildActivity(AuthenticationActivity.class, new Intent().putExtra("isSFZ", false)).setup().get();
        // Steps.photo gives the file the upload reads; the blue PNG is written into it, and the
        // try block closes the stream before the upload.
        File proof = Steps.photo(work, "proof.png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            filled(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload goes through OldVerificationTest's helper, using the work step's photo button
        // and image view.
        OldVerificationTest.upload(work, R.id.img_work_photo, R.id.img_work, proof);
        press(work, R.id.btn_next);
        // started reads the main screen's intent, which pressing next must have launched.
        started(work, MainActivity.class);

        // A new activity opens the work step again, so what it shows comes from loading rather
        // than from the first activity's views.
        AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class, new Intent().putExtra("isSFZ", false)).setup().get();
        press(again, R.id.btn_pop_authentication);
        ImageView shownProof = shown(again, R.id.img_work);
        // The picture loads asynchronously; once it does, its centre pixel must be blue, with the
        // blue channel over 200 and red under 60.
        TestServer.waitFor(() -> shownProof.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) shownProof.getDrawable()).getBitmap();
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 200 && Color.red(centre) < 60);
    }
}
