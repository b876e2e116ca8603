/*
 * Seeds two groups the user belongs to, with a folder and two files in one of them, then opens
 * that group from the cloud's group list. Inside the folder it checks the title and the path. It
 * turns on selection, tries a delete with nothing selected, then selects one file and deletes it.
 * The deleted file gets a delete time in the store and leaves the list, while the other file
 * stays.
 */
package com.obvolor.shijincollege.ui.pan.groupfile;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowWith;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.grouplist.PanGroupListActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** J10: the cloud's group list opens a group's files; in its folder a file is selected and deleted (deleting nothing is refused). */
@RunWith(RobolectricTestRunner.class)
public class PanGroupFileTest {

    @Test
    public void groupFolderOpensAndFileIsDeleted() {
        MainActivity main = TestServer.login("13800000610", "韩医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000610".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 6101).with("number", "61016101").with("group_name", "肿瘤科交流群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 6104).with("number", "61046104").with("group_name", "放疗科交流群").with("avatar", "").with("content", ""));
        // The two membership rows give the user different type values, and both groups are
        // expected in the list.
        store.rows("member").add(new Rec().with("group_id", 6101).with("uid", uid).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 6104).with("uid", uid).with("type", 1));
        // The third argument 6101 matches the first group's id; the files' dir "/会诊资料" puts them
        // inside this folder.
        storeFolder(6102, uid, 6101, "/", "会诊资料");
        Rec file = storeFile(6103, uid, 6101, "/会诊资料", "CT报告.pdf", 4096L, "https://api.service.example/files/k");
        storeFile(6105, uid, 6101, "/会诊资料", "MRI报告.pdf", 4096L, "https://api.service.example/files/k");
        PanMainActivity pan = openCloudDisk(main).get();
        press(pan, R.id.btn_group);
        PanGroupListActivity groups = open(pan, PanGroupListActivity.class);
        RecyclerView groupList = shown(groups, R.id.recycler);
        // The second group's row is only awaited, to show that both memberships list a group
        // before the first group is opened.
        rowWith(groupList, R.id.tv_list_name, "放疗科交流群");
        press(rowWith(groupList, R.id.tv_list_name, "肿瘤科交流群"));

        PanGroupFileActivity files = open(groups, PanGroupFileActivity.class);
        RecyclerView list = shown(files, R.id.recycler);
        press(rowNamed(list, "会诊资料"));
        rowNamed(list, "MRI报告.pdf");
        assertEquals("肿瘤科交流群", shownText(files, R.id.tv_title));
        // The path starts at the group files root and ends with the opened folder's name.
        assertEquals("群文件/会诊资料", shownText(files, R.id.tv_path));

        rowNamed(list, "CT报告.pdf").performLongClick();
        shown(files, R.id.btn_download);
        press(files, R.id.btn_select_all);
        // Select all is pressed twice: the first press selects every row and the second clears
        // them, so the delete that follows has nothing selected and is refused.
        press(files, R.id.btn_select_all);
        press(files, R.id.btn_delete);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // In selection mode this tap ticks CT报告.pdf, so only that file is deleted.
        press(rowNamed(list, "CT报告.pdf"));
        press(files, R.id.btn_delete);
        press(dialogWith(R.id.dialog_btn2), R.id.dialog_btn2);
        TestServer.waitFor(() -> "已移入回收站".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, file.l("delete_time") > 0);
        // One item left means the deleted file was dropped from the list while the other file
        // stays.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        rowNamed(list, "MRI报告.pdf");
    }
}
