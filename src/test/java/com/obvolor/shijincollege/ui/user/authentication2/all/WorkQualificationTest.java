/*
 * Logs in, waits for the authentication status, opens the authentication screen from Mine and
 * agrees to its opening dialog. It switches the type to 其他 and then back to 医生, checking that the
 * form follows the type. It then fills the doctor fields, checks that the next button stays off
 * until the department is entered, and submits. Finally it waits for step 2 and reads the result
 * page and the stored cert record.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.Steps;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** A13: Mine › authentication: agree, choose 其他 then 医生 (the form follows the type; its two steps show in the bar, each label above its field), fill name, hospital and department, submit; the server stores the record and the result page says it is under review. */
@RunWith(RobolectricTestRunner.class)
public class WorkQualificationTest {

    /**
     * Opens the type chooser, picks the row by its text through Steps.choose, and checks that the
     * chosen text now shows in tv_hint_type.
     */
    static void chooseType(AuthenticationAllActivity auth, String type) {
        press(auth, R.id.group_type);
        Steps.choose(type);
        assertEquals(type, TestServer.shownText(auth, R.id.tv_hint_type));
    }

    @Test
    public void doctorFormIsStoredAsPendingWorkCertificate() {
        MainActivity main = TestServer.login("13800000902", "钱医生");
        int uid = UserUtil.getInstance().getUid();
        View mine = TestServer.openMine(main);
        // The authentication row is pressed only after UserUtil holds the status bean.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        press(mine, R.id.group_more_authentication);
        AuthenticationAllActivity auth = Robolectric.buildActivity(AuthenticationAllActivity.class,
                started(main, AuthenticationAllActivity.class)).setup().get();
        // Agrees to the dialog the screen opens with.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);

        chooseType(auth, "其他");
        // With 其他 chosen, the post field shows and the hospital field is off screen.
        shown(auth, R.id.edt_post);
        assertFalse(TestServer.onScreen(auth.findViewById(R.id.edt_hospital)));
        chooseType(auth, "医生");
        // Checks both step words in the bar and that each label stands above its field or to its
        // left.
        Steps.readsForm(auth, "填写信息 审核结果", R.id.tv_hint_truename, R.id.edt_truename, R.id.tv_hint_hospital, R.id.edt_hospital);
        enter(auth, R.id.edt_truename, "钱三");
        enter(auth, R.id.edt_hospital, "第一医院");
        // Name and hospital alone leave the button disabled; entering the department completes the
        // form.
        assertFalse(shown(auth, R.id.btn_next).isEnabled());
        enter(auth, R.id.edt_department, "心内科");
        press(auth, R.id.btn_next);
        // step is the activity's own field, read directly; 2 is the result step.
        TestServer.waitFor(() -> auth.step == 2);
        // Lets the screen finish showing the step before its views are checked.
        TestServer.settle(auth);
        assertTrue(TestServer.onScreen(TestServer.withText(shown(auth, R.id.group_apply), "认证审核中")));

        Store.Rec cert = TestServer.get().store().first("cert", r -> r.i("uid") == uid);
        // 医生 is stored as work_type 1, and name, hospital and department each go into their own
        // column.
        assertEquals(1, cert.i("work_type"));
        assertEquals("钱三", cert.s("name"));
        assertEquals("第一医院", cert.s("hospital"));
        assertEquals("心内科", cert.s("hospital_dept"));
        assertEquals(2, cert.i("is_worker"));
    }
}
