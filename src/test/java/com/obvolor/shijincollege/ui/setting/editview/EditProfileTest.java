package com.obvolor.shijincollege.ui.setting.editview;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.userinfo.UserInfoActivity;
import com.obvolor.shijincollege.ui.user.Steps;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import stubserver.Store;

/**
 * A16: Mine › header › home page › edit: a gallery photo, cropped by the device's crop app, becomes the avatar on the server;
 * a name with a forbidden word is refused, the new name is stored and the profile shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void avatarAndNameAreStoredAndShown() throws Exception {
        MainActivity main = TestServer.login("13800000111", "赵医生");
        press(TestServer.openMine(main), R.id.group_user);
        Activity home = Robolectric.buildActivity(UserHomePageActivity.class, started(main, UserHomePageActivity.class)).setup().get();
        press(home, R.id.btn_edit);
        ActivityController<UserInfoActivity> infoScreen = Robolectric.buildActivity(UserInfoActivity.class, started(home, UserInfoActivity.class)).setup();
        UserInfoActivity info = infoScreen.get();
        assertEquals("赵医生", shownText(info, R.id.tv_username));

        ComponentName cropApp = new ComponentName("com.android.camera", "com.android.camera.CropActivity");
        shadowOf(info.getPackageManager()).addActivityIfNotPresent(cropApp);
        IntentFilter cropping = new IntentFilter("com.android.camera.action.CROP", "image/*");
        cropping.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(info.getPackageManager()).addIntentFilterForActivity(cropApp, cropping);
        java.io.File photo = Steps.photo(info, "face.png");
        press(info, R.id.img_user_head);
        // Steps stands in for the gallery, returning the photo made above as the picked image.
        Steps.pickPhoto(info, photo);
        Intent crop = Steps.startedForResult(info, "com.android.camera.action.CROP");
        // The test plays the crop app by writing the photo into the file the screen exposes as
        // cropFile, before reporting success.
        Files.copy(photo.toPath(), info.cropFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Store.Rec user = TestServer.get().store().first("user", u -> "13800000111".equals(u.s("cellphone")));
        // The avatar counts as stored once head_img holds an http address, which happens only
        // after the asynchronous upload and update.
        TestServer.waitFor(() -> user.s("head_img").startsWith("http"));
        shown(info, R.id.img_user_head);

        press(info, R.id.group_username);
        EditViewActivity edit = Robolectric.buildActivity(EditViewActivity.class, started(info, EditViewActivity.class)).setup().get();
        enter(edit, R.id.edt_content, "赵赌博");
        press(edit, R.id.btn_complete);
        // The refusal toast names the matched word, here 赌博.
        assertEquals("当前内容包含敏感词:  赌博", ShadowToast.getTextOfLatestToast());
        enter(edit, R.id.edt_content, "赵主任");
        press(edit, R.id.btn_complete);
        // The editor finishes only after the server accepts the name, so this wait marks the save.
        TestServer.waitFor(edit::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵主任", user.s("username"));
        // Pausing and resuming makes the profile screen show the name again, so the new value is
        // read from the refreshed view.
        infoScreen.pause().resume();
        assertEquals("赵主任", shownText(info, R.id.tv_username));
    }
}
