/*
 * Drives the ID-card real-name flow from the Mine tab to the result page, each screen built from
 * the intent the previous one started, so the presses must run in this order. Every wait polls for
 * a server answer or a redraw before the next press. The uid read right after login is the key for
 * the final lookup, which checks what the in-process server stored for this user.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;
import com.obvolor.shijincollege.ui.user.Steps;
import com.obvolor.shijincollege.ui.user.realnameselect.RealNameSelectActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;

/** A11: Mine › check-in › real-name task › by ID card: the step bar shows its three steps and each label stands above its field; name and number (a short number is refused), both card photos from the gallery, submit; the server stores them under review and the result page says so. */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {

    @Test
    public void idCardIsUploadedAndStoredUnderReview() throws Exception {
        MainActivity main = TestServer.login("13800001101", "实名人");
        // Read while the logged-in user is current; the cert row is found by this uid at the end.
        int uid = UserUtil.getInstance().getUid();
        View mine = TestServer.openMine(main);
        // Waits until the authentication status has loaded, so the check-in button is pressed only
        // once that status is known.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        press(mine, R.id.btn_sign_in);
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        // The ID-card button's label arrives asynchronously; waiting for non-empty text makes the
        // press reach a ready button.
        TestServer.waitFor(() -> !shownText(signIn, R.id.btn_sign_in_sfz).isEmpty());
        press(signIn, R.id.btn_sign_in_sfz);
        RealNameSelectActivity select = Robolectric.buildActivity(RealNameSelectActivity.class, started(signIn, RealNameSelectActivity.class)).setup().get();
        press(select, R.id.group_people);
        AuthenticationSFZActivity auth = Robolectric.buildActivity(AuthenticationSFZActivity.class, started(select, AuthenticationSFZActivity.class)).setup().get();

        Steps.readsForm(auth, "填写信息 上传证明 审核结果", R.id.tv_hint_truename, R.id.edt_truename, R.id.tv_hint_sfz_number, R.id.edt_sfz_number);
        enter(auth, R.id.edt_truename, "孙实名");
        // Seventeen digits, one short of the eighteen used below, so the next press must be
        // refused with the format toast and the form must stay on this step.
        enter(auth, R.id.edt_sfz_number, "11010119900307123");
        press(auth, R.id.btn_sfz_next);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        enter(auth, R.id.edt_sfz_number, "110101199003071234");
        press(auth, R.id.btn_sfz_next);
        // Runs the pending main-looper work so the upload step is showing before its image slots
        // are pressed.
        TestServer.settle(auth);

        File photo = Steps.photo(auth, "card.png");
        // Each pair is {upload button to press, image that must then show the picked photo}; the
        // front side is done before the back.
        for (int[] slot : new int[][]{{R.id.img_upload_1, R.id.img_sfz_front}, {R.id.img_upload_2, R.id.img_sfz_back}}) {
            press(auth, slot[0]);
            Steps.pickPhoto(auth, photo);
            // A slot counts as done once its image has a drawable and its upload button has left
            // the screen.
            TestServer.waitFor(() -> ((ImageView) shown(auth, slot[1])).getDrawable() != null && !TestServer.onScreen(auth.findViewById(slot[0])));
        }
        press(auth, R.id.btn_sfz_next);
        // step becomes 3 only after the submission is accepted; settling afterwards lets the
        // result fragment finish drawing.
        TestServer.waitFor(() -> auth.step == 3);
        TestServer.settle(auth);
        assertTrue(TestServer.onScreen(TestServer.withText(shown(auth, R.id.group_apply), "认证审核中")));
        // The result fragment's error group must stay hidden, so a failed submission cannot pass
        // for one under review.
        assertFalse(TestServer.onScreen(auth.fragment3.getView().findViewById(R.id.group_error)));

        // first returns the cert row for the logged-in uid; the checks below compare it with the
        // typed name, the accepted 18-digit number and the uploaded photos.
        Store.Rec cert = TestServer.get().store().first("cert", r -> r.i("uid") == uid);
        assertEquals("孙实名", cert.s("truename"));
        assertEquals("110101199003071234", cert.s("sfz_number"));
        // Both card sides must be stored as http addresses, which shows each photo went through
        // the upload.
        assertTrue(cert.s("sfz_zm").startsWith("http") && cert.s("sfz_fm").startsWith("http"));
        // The stored flag is expected to be 2 after this submission.
        assertEquals(2, cert.i("is_realname"));
    }
}
