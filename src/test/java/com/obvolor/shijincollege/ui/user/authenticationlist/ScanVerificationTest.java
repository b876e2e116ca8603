package com.obvolor.shijincollege.ui.user.authenticationlist;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** A14: the verification list a scanned verification code opens: for a real-named user its ID card entry shows the verified card, its work entry the work types. */
@RunWith(RobolectricTestRunner.class)
public class ScanVerificationTest {

    @Test
    public void scannedCodeLeadsToVerifiedIdCardAndWorkTypes() {
        Store store = TestServer.get().store();
        int uid = store.addUser("13800001401", "abc12345", "郑扫码").id();
        // is_realname 1 with a number marks the user as already verified, so the ID-card entry
        // opens on the finished step.
        store.rows("cert").add(new Store.Rec().with("uid", uid).with("is_realname", 1).with("truename", "郑扫码").with("sfz_number", "110101199003071234"));
        TestServer.login("13800001401", "郑扫码");
        // The scan screen needs a camera; a code whose action is "Authentication" makes it start this list with a plain intent.
        AuthenticationListActivity list = Robolectric.buildActivity(AuthenticationListActivity.class).setup().get();

        press(list, R.id.group_sfz);
        AuthenticationSFZActivity sfz = Robolectric.buildActivity(AuthenticationSFZActivity.class, started(list, AuthenticationSFZActivity.class)).setup().get();
        TestServer.settle(sfz);
        // A verified user lands straight on step 3, not the form.
        assertEquals(3, sfz.step);
        assertTrue(TestServer.onScreen(sfz.fragment3.getView().findViewById(R.id.group_complete)));
        // The form's fields hold the stored card's number and name.
        assertEquals("110101199003071234", shownText(sfz, R.id.edt_sfz_number));
        assertEquals("郑扫码", shownText(sfz, R.id.edt_truename));
        // Going back finishes this screen and returns to the list.
        press(sfz, R.id.group_back);
        assertTrue(sfz.isFinishing());

        press(list, R.id.group_work);
        WorkSelectActivity work = Robolectric.buildActivity(WorkSelectActivity.class, started(list, WorkSelectActivity.class)).setup().get();
        // The work entry lists the three work types.
        assertEquals("医生", shownText(work, R.id.tv_doctor_title));
        assertEquals("学生", shownText(work, R.id.tv_student_title));
        assertEquals("其他", shownText(work, R.id.tv_other_title));
    }
}
