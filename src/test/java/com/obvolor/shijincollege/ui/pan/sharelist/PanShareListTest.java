/*
 * Follows a shared folder across two accounts. The sender seeds a folder tree: a root folder, two
 * subfolders, and a file in one of them. The sender sends the root folder to a friend through
 * PickSelectActivity and SingleSelectFriendActivity, and the chat shows an outgoing cloud card.
 * The test then logs in as the friend and opens the incoming card into PanShareListActivity.
 * Delete, rename and move on the sender's items must each be refused with the same toast, and the
 * live store records must stay unchanged. Picker results go back by hand, innermost picker first.
 */
package com.obvolor.shijincollege.ui.pan.sharelist;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J14: a folder sent to a friend (picked in the friend list) from my files shows as a card in the chat; the friend's card opens the shared folder and its subfolder, where the server refuses his delete, rename and move (deleting nothing is refused first). */
@RunWith(RobolectricTestRunner.class)
public class PanShareListTest {

    @Test
    public void folderCardOpensSharedFolder() {
        Store store = TestServer.get().store();
        // The sender is added before logging in with the same cellphone, so the id is known up
        // front for the friend links below.
        int me = store.addUser("13800000614", "abc12345", "孙医生").id();
        int friend = store.addUser("13800000615", "abc12345", "钱主任").id();
        int other = store.addUser("13800000618", "abc12345", "李主任").id();
        TestServer.friends(me, friend);
        // A second friend puts more than one row in the friend list, so the pick by name has
        // something to choose between.
        TestServer.friends(me, other);
        MainActivity main = TestServer.login("13800000614", "孙医生");
        storeFolder(6141, me, 0, "/", "病例资料");
        storeFolder(6142, me, 0, "/病例资料", "影像");
        // The subfolder and the file are kept as live records, so each refused operation can be
        // checked against their fields afterwards.
        Store.Rec tests = storeFolder(6144, me, 0, "/病例资料", "检验");
        Store.Rec ct = storeFile(6143, me, 0, "/病例资料/影像", "胸部CT.pdf", 4096L, "https://api.service.example/files/k");
        PanMainActivity pan = openCloudDisk(main).get();
        pressTab(pan, R.id.group_tab_mine);
        press(rowNamed(pan.mineFragment.dataBinding.recycler, "病例资料"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_send), R.id.group_dialog_send);
        // Each picker is rebuilt from the intent its caller started, and its result is passed back
        // by hand.
        Intent pickIntent = started(pan, PickSelectActivity.class);
        PickSelectActivity pick = Robolectric.buildActivity(PickSelectActivity.class, pickIntent).setup().get();
        press(pick, R.id.group_friend);
        Intent friendsIntent = started(pick, SingleSelectFriendActivity.class);
        SingleSelectFriendActivity friends = Robolectric.buildActivity(SingleSelectFriendActivity.class, friendsIntent).setup().get();
        RecyclerView friendList = shown(friends, R.id.recycler);
        rowWith(friendList, R.id.tv_member_name, "李主任");
        press(rowWith(friendList, R.id.tv_member_name, "钱主任"));
        // The friend picker's result must reach the pick screen before the pick screen's own
        // result intent is read and passed on to pan.
        shadowOf(pick).receiveResult(friendsIntent, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        shadowOf(pan).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        // With the pick result in, pan has started the chat with the chosen friend.
        SingleChatActivity chat = open(pan, SingleChatActivity.class);
        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == friend) != null);
        // The chat's first row must show the outgoing cloud view.
        shown(shownRow(shown(chat, R.id.recycler), 0), R.id.group_cloud_out);

        // 钱主任 opens the card in his chat; the files stay the sender's: his delete and rename are refused.
        TestServer.login("13800000615", "钱主任");
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", me)).setup().get();
        TestServer.waitFor(() -> info.viewModel.friendBean.getValue() != null);
        press(info, R.id.btn_chat);
        SingleChatActivity received = open(info, SingleChatActivity.class);
        // The friend's copy of the card shows the incoming view, group_cloud_in, and pressing it
        // opens the share list.
        press(shownRow(shown(received, R.id.recycler), 0), R.id.group_cloud_in);
        PanShareListActivity share = open(received, PanShareListActivity.class);
        // The share list is titled with the shared folder's name.
        assertEquals("病例资料", shownText(share, R.id.tv_title));
        RecyclerView list = shown(share, R.id.recycler);
        // The long press enters selection mode with this row selected; the press that follows
        // toggles it off, so the first delete has nothing selected.
        rowNamed(list, "检验").performLongClick();
        press(rowNamed(list, "检验"));
        press(share, R.id.btn_delete);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // Selecting the row again lets the delete reach its confirm dialog.
        press(rowNamed(list, "检验"));
        press(share, R.id.btn_delete);
        press(dialogWith(R.id.dialog_btn2), R.id.dialog_btn2);
        // The reply is asynchronous, so the test waits for the refusal toast; the folder belongs
        // to the sender, not to the friend.
        TestServer.waitFor(() -> "只能操作自己的文件".equals(ShadowToast.getTextOfLatestToast()));
        // delete_time stays at 0, so the folder record was not marked deleted.
        assertEquals(0L, tests.l("delete_time"));

        // Cancelling leaves selection mode, so the next press opens the subfolder instead of
        // selecting it.
        press(share, R.id.btn_cancel);
        press(rowNamed(list, "影像"));
        // The title follows the navigation into the subfolder.
        assertEquals("影像", shownText(share, R.id.tv_title));
        press(rowNamed(list, "胸部CT.pdf"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_rename), R.id.group_dialog_rename);
        View rename = dialogWith(R.id.edit_folder);
        ((TextView) shown(rename, R.id.edit_folder)).setText("胸部CT复查.pdf");
        // The toast is reset so the wait below cannot pass on the delete refusal, which has the
        // same text.
        ShadowToast.reset();
        press(rename, R.id.btn_complete);
        TestServer.waitFor(() -> "只能操作自己的文件".equals(ShadowToast.getTextOfLatestToast()));
        // The live record keeps its old file name.
        assertEquals("胸部CT.pdf", ct.s("filename"));

        // His move of the file into his own files is refused as well; the file stays in the sender's folder.
        press(rowNamed(list, "胸部CT.pdf"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_move), R.id.group_dialog_move);
        ShadowToast.reset();
        // The picker is confirmed on the folder it opens at, without navigating; the move is
        // refused regardless of target.
        press(open(share, PanSelectFolderActivity.class), R.id.btn_ok);
        TestServer.waitFor(() -> "只能操作自己的文件".equals(ShadowToast.getTextOfLatestToast()));
        // The file's dir is still the sender's subfolder path.
        assertEquals("/病例资料/影像", ct.s("dir"));
    }
}
