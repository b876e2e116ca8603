package com.obvolor.shijincollege.ui.user.authentication2.other;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.Store;

/** A12: Mine › check-in › work task › "other": a real-named user fills company, department and post, uploads a proof photo and submits; the server stores it under review. */
@RunWith(RobolectricTestRunner.class)
public class OtherWorkVerificationTest {

    @Test
    public void otherWorkIsStoredUnderReview() throws Exception {
        Store store = TestServer.get().store();
        int uid = store.addUser("13800001201", "abc12345", "周其他").id();
        store.rows("cert").add(new Store.Rec().with("uid", uid).with("is_realname", 1).with("truename", "周其他"));
        MainActivity main = TestServer.login("13800001201", "周其他");
        tap(main.findViewById(R.id.group_tab_circle));
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        tap(main.mineFragment.getView().findViewById(R.id.btn_sign_in));
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        tap(signIn.findViewById(R.id.btn_sign_in_work));
        WorkSelectActivity select = Robolectric.buildActivity(WorkSelectActivity.class, started(signIn, WorkSelectActivity.class)).setup().get();
        tap(select.findViewById(R.id.group_other));
        AuthenticationOtherActivity auth = Robolectric.buildActivity(AuthenticationOtherActivity.class, started(select, AuthenticationOtherActivity.class)).setup().get();
        tap(TestServer.dialogWith(R.id.dialog_btn2).findViewById(R.id.dialog_btn2));

        View step1 = auth.fragment1.getView();
        ((TextView) step1.findViewById(R.id.edt_truename)).setText("周其他");
        ((TextView) step1.findViewById(R.id.edt_company)).setText("康宁药业");
        ((TextView) step1.findViewById(R.id.edt_department)).setText("研发部");
        ((TextView) step1.findViewById(R.id.edt_post)).setText("研究员");
        tap(step1.findViewById(R.id.btn_next));
        assertEquals(2, auth.step);

        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(auth.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View step2 = auth.fragment2.getView();
        tap(step2.findViewById(R.id.img_upload));
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        tap((View) found.get(0).getParent());
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestServer.waitFor(() -> step2.findViewById(R.id.img_upload).getVisibility() == View.GONE);
        tap(step2.findViewById(R.id.btn_next));
        TestServer.waitFor(() -> auth.step == 3);

        Store.Rec cert = store.first("cert", r -> r.i("uid") == uid);
        assertEquals(3, cert.i("work_type"));
        assertEquals("康宁药业", cert.s("other_company"));
        assertEquals("研发部", cert.s("other_dept"));
        assertEquals("研究员", cert.s("other_duty"));
        assertTrue(cert.s("work_zm").startsWith("http"));
        assertEquals(2, cert.i("is_worker"));
        View step3 = auth.fragment3.getView();
        assertEquals(View.VISIBLE, step3.findViewById(R.id.group_apply).getVisibility());
        assertEquals(View.GONE, step3.findViewById(R.id.group_error).getVisibility());
    }
}
