/*
 * Starts AuthenticationActivity twice: first with no extras for the ID-card step, then with
 * isSFZ=false for the work step. The ID step is submitted once without photos to get the refusal
 * toast, then both photos are uploaded through the gallery and the step is submitted again. Each
 * successful submit ends by starting Main. One PNG serves all three slots, and the cert record is
 * read at the end for the name, the http photo links and the value 2 in is_realname and is_worker.
 */
package com.obvolor.shijincollege.ui.user.authentication;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.Steps;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;

/**
 * A15: the old verification screen, which nothing opens, started by its intent: name, ID number and both card photos (each slot worded)
 * (submitting before the photos is refused), then its work step with a proof photo; the server stores both under review.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVerificationTest {

    /**
     * The slot id is the view pressed to open the picker and the image id is its preview. The
     * helper answers the gallery pick with the photo and waits until the preview has a drawable.
     */
    static void upload(AuthenticationActivity auth, int slot, int image, File photo) {
        press(auth, slot);
        Steps.pickPhoto(auth, photo);
        TestServer.waitFor(() -> ((ImageView) shown(auth, image)).getDrawable() != null);
    }

    @Test
    public void idCardAndWorkProofAreStoredUnderReview() throws Exception {
        // The returned main is not kept, because the screen under test is built directly.
        TestServer.login("13800001501", "老认证");
        int uid = UserUtil.getInstance().getUid();
        // Without an isSFZ extra the screen shows the ID-card form, as the slot labels checked
        // next confirm.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertTrue(TestServer.onScreen(TestServer.withText(shown(auth, R.id.group_photo_front), "身份证正面")));
        assertTrue(TestServer.onScreen(TestServer.withText(shown(auth, R.id.group_photo_back), "身份证反面")));
        enter(auth, R.id.edt_truename, "吴老认");
        enter(auth, R.id.edt_sfz_number, "110101199003071234");
        // The name and number are filled but there are no photos yet, so this press is refused;
        // the toast names the front photo.
        press(auth, R.id.btn_sfz_next);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        File photo = Steps.photo(auth, "card.png");
        upload(auth, R.id.img_sfz_front_photo, R.id.img_sfz_front, photo);
        upload(auth, R.id.img_sfz_back_photo, R.id.img_sfz_back, photo);
        // The second press, now with both photos, submits and hands on to Main.
        press(auth, R.id.btn_sfz_next);
        started(auth, MainActivity.class);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // isSFZ=false switches the same activity to the work step, as the title checked next
        // shows.
        AuthenticationActivity work = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent().putExtra("isSFZ", false)).setup().get();
        assertEquals("工作认证", TestServer.shownText(work, R.id.tv_title));
        assertTrue(TestServer.onScreen(TestServer.withText(shown(work, R.id.group_photo), "工作证明")));
        upload(work, R.id.img_work_photo, R.id.img_work, photo);
        press(work, R.id.btn_next);
        started(work, MainActivity.class);

        Store.Rec cert = TestServer.get().store().first("cert", r -> r.i("uid") == uid);
        assertEquals("吴老认", cert.s("truename"));
        // Both flags read 2 after the submits, the value this test takes as under review.
        assertEquals(2, cert.i("is_realname"));
        // The photos are stored as links and checked only by their http prefix.
        assertTrue(cert.s("sfz_zm").startsWith("http") && cert.s("sfz_fm").startsWith("http"));
        assertTrue(cert.s("work_zm").startsWith("http"));
        assertEquals(2, cert.i("is_worker"));
    }
}
