package com.obvolor.shijincollege.ui.user.authenticationlist;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** A14: the verification list a scanned verification code opens; for a real-named user its ID card entry shows the verified card. */
@RunWith(RobolectricTestRunner.class)
public class ScanVerificationTest {

    @Test
    public void scannedCodeLeadsToVerifiedIdCard() {
        Store store = TestServer.get().store();
        int uid = store.addUser("13800001401", "abc12345", "郑扫码").id();
        store.rows("cert").add(new Store.Rec().with("uid", uid).with("is_realname", 1).with("truename", "郑扫码").with("sfz_number", "110101199003071234"));
        TestServer.login("13800001401", "郑扫码");
        // The scan screen needs a camera; a code whose action is "Authentication" makes it start this list with a plain intent.
        AuthenticationListActivity list = Robolectric.buildActivity(AuthenticationListActivity.class).setup().get();

        tap(list.findViewById(R.id.group_sfz));
        AuthenticationSFZActivity sfz = Robolectric.buildActivity(AuthenticationSFZActivity.class, started(list, AuthenticationSFZActivity.class)).setup().get();
        assertEquals(3, sfz.step);
        View done = sfz.fragment3.getView();
        assertEquals(View.VISIBLE, done.findViewById(R.id.group_complete).getVisibility());
        assertEquals("110101199003071234", ((TextView) done.findViewById(R.id.edt_sfz_number)).getText().toString());
        assertEquals("郑扫码", ((TextView) done.findViewById(R.id.edt_truename)).getText().toString());
    }
}
