/*
 * Seeds a user with a cert record already real-named 周其他, then reaches AuthenticationOtherActivity
 * through Mine, the sign-in screen's work task and the work-type chooser. On the first step a name
 * other than the real name is refused by a toast, and then the real name passes. The second step
 * uploads a proof photo through the gallery, and the third shows the result. The stored record is
 * read for work_type 3, the company, department and post columns, an http proof link and is_worker
 * 2.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other;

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
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * A12: Mine › check-in › work task › "other": the step bar shows its three steps and each label stands above its field; a real-named user fills name, company, department and post (a name other than the
 * real name is refused), uploads a proof photo and submits; the server stores it under review and the result page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherWorkVerificationTest {

    @Test
    public void otherWorkIsStoredUnderReview() throws Exception {
        Store store = TestServer.get().store();
        int uid = store.addUser("13800001201", "abc12345", "周其他").id();
        // Adds the cert row directly, which gives the user the real name 周其他 that the form's name
        // must match.
        store.rows("cert").add(new Store.Rec().with("uid", uid).with("is_realname", 1).with("truename", "周其他"));
        MainActivity main = TestServer.login("13800001201", "周其他");
        View mine = TestServer.openMine(main);
        // Moves on only once UserUtil holds the authentication status.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        press(mine, R.id.btn_sign_in);
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        // The work task button is pressed only after the loaded task has given it its text.
        TestServer.waitFor(() -> !shownText(signIn, R.id.btn_sign_in_work).isEmpty());
        press(signIn, R.id.btn_sign_in_work);
        WorkSelectActivity select = Robolectric.buildActivity(WorkSelectActivity.class, started(signIn, WorkSelectActivity.class)).setup().get();
        press(select, R.id.group_other);
        AuthenticationOtherActivity auth = Robolectric.buildActivity(AuthenticationOtherActivity.class, started(select, AuthenticationOtherActivity.class)).setup().get();
        // Agrees to the dialog the form opens with.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);

        // Checks the three step words and that the name and company labels each stand above their
        // field or to its left.
        Steps.readsForm(auth, "填写信息 上传证明 审核结果", R.id.tv_hint_truename, R.id.edt_truename, R.id.tv_hint_company, R.id.edt_company);
        // 周某 differs from the seeded real name 周其他, so the next press must be refused.
        enter(auth, R.id.edt_truename, "周某");
        enter(auth, R.id.edt_company, "康宁药业");
        enter(auth, R.id.edt_department, "研发部");
        enter(auth, R.id.edt_post, "研究员");
        press(auth, R.id.btn_next);
        assertEquals("姓名与实名认证的姓名不一致", ShadowToast.getTextOfLatestToast());
        // Only the name is corrected; the other fields keep the text already entered.
        enter(auth, R.id.edt_truename, "周其他");
        press(auth, R.id.btn_next);
        // Lets the second step show before img_upload is pressed.
        TestServer.settle(auth);

        press(auth, R.id.img_upload);
        Steps.pickPhoto(auth, Steps.photo(auth, "proof.png"));
        // The upload counts as done on two signs: the preview has a drawable and the upload button
        // is off screen.
        TestServer.waitFor(() -> ((ImageView) shown(auth, R.id.img_photo)).getDrawable() != null && !TestServer.onScreen(auth.findViewById(R.id.img_upload)));
        press(auth, R.id.btn_next);
        // 3 is the result step.
        TestServer.waitFor(() -> auth.step == 3);
        TestServer.settle(auth);
        assertTrue(TestServer.onScreen(TestServer.withText(shown(auth, R.id.group_apply), "认证审核中")));
        // fragment3 holds the result page, and its error group must be off screen while the review
        // text shows.
        assertFalse(TestServer.onScreen(auth.fragment3.getView().findViewById(R.id.group_error)));

        Store.Rec cert = store.first("cert", r -> r.i("uid") == uid);
        // This type is stored as work_type 3, with the company, department and post in
        // other_company, other_dept and other_duty.
        assertEquals(3, cert.i("work_type"));
        assertEquals("康宁药业", cert.s("other_company"));
        assertEquals("研发部", cert.s("other_dept"));
        assertEquals("研究员", cert.s("other_duty"));
        assertTrue(cert.s("work_zm").startsWith("http"));
        assertEquals(2, cert.i("is_worker"));
    }
}
