package com.obvolor.shijincollege.ui.signin.main;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1: Mine › "签到" opens the check-in screen; checking in is stored and the screen shows it done. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void checkInIsStoredAndShownDone() {
        MainActivity main = TestServer.login("13800005101", "签到人");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.btn_sign_in));
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        TextView button = signIn.findViewById(R.id.btn_sign_in);
        TestServer.waitFor(() -> signIn.viewModel.weeKLiveData.getValue() != null);
        assertEquals("签到", button.getText().toString());

        tap(button);
        Dialog done = TestServer.dialogWith(R.id.tv_dialog_day);
        assertEquals("已连续签到1天", ((TextView) done.findViewById(R.id.tv_dialog_day)).getText().toString());
        assertEquals("+5", ((TextView) done.findViewById(R.id.tv_dialog_point)).getText().toString());
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("5", ((TextView) signIn.findViewById(R.id.tv_user_point)).getText().toString());
        assertEquals("1", ((TextView) signIn.findViewById(R.id.tv_sign_in_day2)).getText().toString());

        int uid = UserUtil.getInstance().getUid();
        assertNotNull(TestServer.get().store().first("clockin", r -> r.i("uid") == uid));
    }
}
