/*
 * Gives a new friend a head picture stored as a 40×30 PNG and opens the friend's profile. The test
 * waits for the avatar to load and taps it, then checks that the viewer shows a bitmap of the same
 * shape and closes on a tap.
 */
package com.obvolor.shijincollege.ui.chat.image;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** G6: tapping a friend's avatar on the profile opens the full-size viewer, which shows the picture from the server; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class AvatarViewerTest {

    @Test
    public void avatarIsShownFullSize() {
        TestServer.login("13900001701", "王医生");
        Store store = TestServer.get().store();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The friend's head_img is the URL returned by putFile, so the profile and the viewer load
        // the same bytes.
        int friend = store.addUser("13900001702", "abc12345", "张老师")
                .with("head_img", store.putFile("https://api.service.example/", "head.png", png.toByteArray())).id();

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("friendId", friend)).setup().get();
        ImageView avatar = shown(info, R.id.img_user);
        TestServer.waitFor(() -> avatar.getDrawable() != null);
        press(avatar);
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, started(info, ImageActivity.class)).setup().get();

        ImageView image = shown(viewer, R.id.image_view);
        // The progress view turning GONE marks the viewer's load as finished, so the drawable is
        // read only after that.
        TestServer.waitFor(() -> viewer.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Only the aspect ratio is compared, since the viewer may scale the picture. The ratio is
        // 40/30 ≈ 1.333, and any size within 0.01 of it passes, such as 80×60 or 400×300.
        assertEquals(40f / 30, (float) shown.getWidth() / shown.getHeight(), 0.01f);
        press(image);
        assertTrue(viewer.isFinishing());
    }
}
