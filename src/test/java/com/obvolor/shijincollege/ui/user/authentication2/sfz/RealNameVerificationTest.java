package com.obvolor.shijincollege.ui.user.authentication2.sfz;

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
import com.obvolor.shijincollege.ui.user.realnameselect.RealNameSelectActivity;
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

/** A11: Mine › check-in › real-name task › by ID card: name and number, both card photos from the gallery, submit; the server stores them under review. */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {

    @Test
    public void idCardIsUploadedAndStoredUnderReview() throws Exception {
        MainActivity main = TestServer.login("13800001101", "实名人");
        int uid = UserUtil.getInstance().getUid();
        tap(main.findViewById(R.id.group_tab_circle));
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        tap(main.mineFragment.getView().findViewById(R.id.btn_sign_in));
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        tap(signIn.findViewById(R.id.btn_sign_in_sfz));
        RealNameSelectActivity select = Robolectric.buildActivity(RealNameSelectActivity.class, started(signIn, RealNameSelectActivity.class)).setup().get();
        tap(select.findViewById(R.id.group_people));
        AuthenticationSFZActivity auth = Robolectric.buildActivity(AuthenticationSFZActivity.class, started(select, AuthenticationSFZActivity.class)).setup().get();

        View step1 = auth.fragment1.getView();
        ((TextView) step1.findViewById(R.id.edt_truename)).setText("孙实名");
        ((TextView) step1.findViewById(R.id.edt_sfz_number)).setText("110101199003071234");
        tap(step1.findViewById(R.id.btn_sfz_next));
        assertEquals(2, auth.step);

        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(auth.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View step2 = auth.fragment2.getView();
        for (int id : new int[]{R.id.img_upload_1, R.id.img_upload_2}) {
            tap(step2.findViewById(id));
            ArrayList<View> found = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
            tap((View) found.get(0).getParent());
            Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
            shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            TestServer.waitFor(() -> step2.findViewById(id).getVisibility() == View.GONE);
        }
        tap(step2.findViewById(R.id.btn_sfz_next));
        TestServer.waitFor(() -> auth.step == 3);

        Store.Rec cert = TestServer.get().store().first("cert", r -> r.i("uid") == uid);
        assertEquals("孙实名", cert.s("truename"));
        assertEquals("110101199003071234", cert.s("sfz_number"));
        assertTrue(cert.s("sfz_zm").startsWith("http") && cert.s("sfz_fm").startsWith("http"));
        assertEquals(2, cert.i("is_realname"));
        View step3 = auth.fragment3.getView();
        assertEquals(View.VISIBLE, step3.findViewById(R.id.group_apply).getVisibility());
        assertEquals(View.GONE, step3.findViewById(R.id.group_error).getVisibility());
    }
}
