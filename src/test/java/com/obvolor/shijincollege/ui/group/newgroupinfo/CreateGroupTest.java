/*
 * Drives group creation end to end under Robolectric against the stub server's Store. It seeds two
 * users who are friends, logs one in, and walks through the invitation screen, the friend picker
 * and the group info screen. Results pass between these screens only through the test, which reads
 * each started intent and hands the picker's result back with receiveResult. Picking the head
 * needs two things in place before the crop result arrives: a crop activity registered in the
 * package manager, and the cropped bytes registered on the content resolver. At the end the Store
 * must hold the group with the entered name and introduction, a non-empty avatar, and a member row
 * for each user.
 */
package com.obvolor.shijincollege.ui.group.newgroupinfo;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.ui.member.invitationfriend.MemberInvitationFriendActivity;
import com.obvolor.shijincollege.utils.FriendUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import stubserver.Store;
import stubserver.Store.Rec;

/** F3: create a group (Discover › 创建群聊): pick a friend, name, introduction and a cropped head; the server stores the group with both members and its chat opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    @Test
    public void createdGroupIsStoredWithPickedFriend() throws Exception {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000801", "abc12345", "周主任").id();
        int friend = store.addUser("13800000802", "abc12345", "吴医生").id();
        TestServer.friends(me, friend);
        TestServer.login("13800000801", "周主任");
        // Waits until FriendUtil holds at least one friend, so the friendship seeded above has
        // reached the app before the picker is built.
        TestServer.waitFor(() -> FriendUtil.getFriendBeans().size() > 0);

        // Sets the invitationType extra to 3, the value under which this test's presses lead to
        // the friend picker and later to NewGroupInfoActivity.
        MemberInvitationActivity inv = Robolectric.buildActivity(MemberInvitationActivity.class,
                new Intent().putExtra("invitationType", 3)).setup().get();
        press(inv, R.id.btn_invitation_sj);
        // Keeps the intent the invitation screen launched, so the picker's result can be delivered
        // against that same request further down.
        Intent pickIntent = started(inv, MemberInvitationFriendActivity.class);
        MemberInvitationFriendActivity pick = Robolectric.buildActivity(MemberInvitationFriendActivity.class, pickIntent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recycler);
        assertEquals("吴医生", shownText(shownRow(list, 3), R.id.tv_member_name)); // under K the customer-service account every user has, then W
        // Selects the row and then commits, which fills the picker's result intent that the next
        // step forwards.
        press(shownRow(list, 3), R.id.group_list_item);
        press(pick, R.id.btn_commit);
        // Robolectric does not route results between separately built activities, so the picker's
        // result is handed to the invitation screen by hand; without this the invitation screen
        // never receives the pick.
        shadowOf(inv).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        press(inv, R.id.btn_commit);

        NewGroupInfoActivity info = Robolectric.buildActivity(NewGroupInfoActivity.class, started(inv, NewGroupInfoActivity.class)).setup().get();
        enter(info, R.id.edt_name, "神经内科群");
        enter(info, R.id.edt_introduce, "神经内科病例交流");
        // Grants camera and storage permissions before the head is pressed, so choosing a photo
        // does not stop at a permission prompt.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers an activity that answers the crop action for image types in the default
        // category, so the screen's crop intent has something to resolve to.
        ComponentName crop = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        shadowOf(info.getPackageManager()).addActivityIfNotPresent(crop);
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(info.getPackageManager()).addIntentFilterForActivity(crop, filter);
        press(info, R.id.img_group_head);
        // Finds the chooser dialog by its cancel button and presses that button parent's child at
        // index 3, which is the fourth view counting from zero.
        press(((ViewGroup) TestServer.onDevice(TestServer.dialogWith(R.id.btn_cancel)).findViewById(R.id.btn_cancel).getParent()).getChildAt(3)); // 从相册选择
        File photo = new File(info.getCacheDir(), "head.jpg");
        // A few bytes are enough here, because the test only needs a file whose content can be
        // read back as the crop output.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the album request with the file's uri; the activity the screen starts next is
        // taken as the crop request.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(info).getNextStartedActivity();
        // the crop app's output, read back through the screen's FileProvider uri
        shadowOf(info.getContentResolver()).registerInputStream(info.photoUriTemp, new ByteArrayInputStream(Files.readAllBytes(photo.toPath())));
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, null);
        // Polled rather than asserted once, because the head upload finishes asynchronously.
        TestServer.waitFor(() -> info.bUploadHead);
        press(info, R.id.btn_complete);

        started(info, GroupChatActivity.class);
        // store.first returns the first row in the table that matches the predicate; here the
        // group is found by the name entered above.
        Rec group = store.first("group", g -> g.s("group_name").equals("神经内科群"));
        assertEquals("神经内科病例交流", group.s("content"));
        assertFalse(group.s("avatar").isEmpty());
        // The creator's member row must carry type 3, while the friend's row below is only checked
        // for existence.
        assertNotNull(store.first("member", m -> m.i("group_id") == group.id() && m.i("uid") == me && m.i("type") == 3));
        assertNotNull(store.first("member", m -> m.i("group_id") == group.id() && m.i("uid") == friend));
    }
}
