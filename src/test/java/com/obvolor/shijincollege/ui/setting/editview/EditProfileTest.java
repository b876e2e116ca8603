package com.obvolor.shijincollege.ui.setting.editview;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.userinfo.UserInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A16: Mine › header › home page › edit › name: the server stores the new name. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void newNameIsStoredOnServer() {
        MainActivity main = TestServer.login("13800000111", "赵医生");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.findViewById(R.id.group_user));
        Activity home = Robolectric.buildActivity(UserHomePageActivity.class, started(main, UserHomePageActivity.class)).setup().get();
        tap(home.findViewById(R.id.btn_edit));
        Activity info = Robolectric.buildActivity(UserInfoActivity.class, started(home, UserInfoActivity.class)).setup().get();
        tap(info.findViewById(R.id.group_username));
        Activity edit = Robolectric.buildActivity(EditViewActivity.class, started(info, EditViewActivity.class)).setup().get();
        TestServer.type(edit, R.id.edt_content, "赵主任");
        tap(edit.findViewById(R.id.btn_complete));

        TestServer.waitFor(edit::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        Store.Rec user = TestServer.get().store().first("user", u -> "13800000111".equals(u.s("cellphone")));
        assertEquals("赵主任", user.s("username"));
    }
}
