/*
 * Checks which picture the work step shows for an approved user. stored writes a 40×30 one-colour
 * PNG into the stub store: red for the ID card's front and blue for the work proof. The returned
 * values go into the cert record. The test then opens the work step and samples the centre pixel
 * of the audited work image.
 */
package com.obvolor.shijincollege.ui.user.authentication;

import static com.obvolor.shijincollege.TestServer.shown;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import stubserver.Store;

/** A15: the old screen's work step of a user whose work proof (blue) is approved shows that proof, not the ID card's front (red). */
@RunWith(RobolectricTestRunner.class)
public class WorkProofApprovedTest {

    /**
     * Makes a 40×30 PNG filled with one colour and stores it under the given name; the quality
     * value 100 has no effect because PNG is lossless.
     */
    private static String stored(Store store, String name, int color) {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return store.putFile("https://api.service.example/", name, png.toByteArray());
    }

    @Test
    public void approvedWorkStepShowsTheProof() {
        Store store = TestServer.get().store();
        int uid = store.addUser("13800001503", "abc12345", "钱认证").id();
        // Both checks are flagged 1, and the ID front and the work proof differ in colour so that
        // the shown picture can be told apart.
        store.add("cert", new Store.Rec().with("uid", uid).with("is_realname", 1).with("realname_check", 1).with("is_worker", 1).with("work_check", 1)
                .with("truename", "钱认证").with("sfz_number", "110101199003071234")
                .with("sfz_zm", stored(store, "front.png", Color.RED)).with("work_zm", stored(store, "proof.png", Color.BLUE)));
        TestServer.login("13800001503", "钱认证");

        // Setting isSFZ to false opens the work step rather than the ID step.
        AuthenticationActivity work = Robolectric.buildActivity(AuthenticationActivity.class, new Intent().putExtra("isSFZ", false)).setup().get();
        ImageView proof = shown(work, R.id.img_audited_work);
        // The image loads asynchronously, so the test waits until the view holds a bitmap
        // drawable.
        TestServer.waitFor(() -> proof.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) proof.getDrawable()).getBitmap();
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // A blue channel above 200 with red below 60 means the picture is blue, not red; the
        // pixel's hex value serves as the failure message.
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 200 && Color.red(centre) < 60);
    }
}
