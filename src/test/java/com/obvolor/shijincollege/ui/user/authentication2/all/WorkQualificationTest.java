package com.obvolor.shijincollege.ui.user.authentication2.all;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** A13: Mine › authentication: agree, choose doctor, fill name, hospital and department, submit; the server stores the record. */
@RunWith(RobolectricTestRunner.class)
public class WorkQualificationTest {

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void doctorFormIsStoredAsPendingWorkCertificate() {
        MainActivity main = TestServer.login("13800000902", "钱医生");
        int uid = UserUtil.getInstance().getUid();
        tap(main.findViewById(R.id.group_tab_circle));
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        tap(main.findViewById(R.id.group_more_authentication));
        AuthenticationAllActivity auth = Robolectric.buildActivity(AuthenticationAllActivity.class,
                started(main, AuthenticationAllActivity.class)).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2));

        tap(auth.findViewById(R.id.group_type));
        tap((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "医生").getParent());
        type(auth, R.id.edt_truename, "钱三");
        type(auth, R.id.edt_hospital, "第一医院");
        type(auth, R.id.edt_department, "心内科");
        tap(auth.findViewById(R.id.btn_next));
        TestServer.waitFor(() -> auth.step == 2);

        Store.Rec cert = TestServer.get().store().first("cert", r -> r.i("uid") == uid);
        assertEquals(1, cert.i("work_type"));
        assertEquals("钱三", cert.s("name"));
        assertEquals("第一医院", cert.s("hospital"));
        assertEquals("心内科", cert.s("hospital_dept"));
        assertEquals(2, cert.i("is_worker"));
    }
}
