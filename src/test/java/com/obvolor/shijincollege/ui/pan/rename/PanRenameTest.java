/*
 * Checks renaming a folder in the mine tab through its row's more menu and the rename dialog. An
 * empty name is refused. A filled one updates the folder's record in the stub store and the row in
 * the list. Opening the renamed folder must then show the file stored beneath it. A root file
 * whose name starts like the folder's is seeded alongside, to show that only the folder changes.
 */
package com.obvolor.shijincollege.ui.pan.rename;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J7: renaming a folder from its "more" menu in my files stores the new name and shows it in the row, and the row opens the folder at its new path (an empty name is refused). */
@RunWith(RobolectricTestRunner.class)
public class PanRenameTest {

    @Test
    public void renamedFolderIsStoredAndShown() {
        MainActivity main = TestServer.login("13800000607", "秦医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000607".equals(u.s("cellphone"))).id();
        // The folder is kept as its live store record so that folder_name can be checked after the
        // rename.
        Store.Rec folder = storeFolder(670, uid, 0, "/", "草稿");
        storeFile(671, uid, 0, "/", "草稿.docx", 1024L, "https://api.service.example/files/k");
        // This file is stored under the folder's old path; the test later expects to find it
        // inside the renamed folder.
        storeFile(672, uid, 0, "/草稿", "会诊单.pdf", 2048L, "https://api.service.example/files/k");
        PanMainActivity pan = openCloudDisk(main).get();
        pressTab(pan, R.id.group_tab_mine);
        RecyclerView mine = pan.mineFragment.dataBinding.recycler;

        // The row's own btn_more is pressed rather than the row, so the folder is not opened.
        press(rowNamed(mine, "草稿"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_rename), R.id.group_dialog_rename);
        // The rename dialog is looked up by its edit field.
        View rename = dialogWith(R.id.edit_folder);
        press(rename, R.id.btn_complete);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) shown(rename, R.id.edit_folder)).setText("会诊记录");
        press(rename, R.id.btn_complete);
        // The reply arrives asynchronously, so the success toast is awaited; checking folder_name
        // before it could still see the old name.
        TestServer.waitFor(() -> "重命名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("会诊记录", folder.s("folder_name"));
        // The file whose name starts like the folder's keeps its name, so the rename touched only
        // the folder.
        rowNamed(mine, "草稿.docx");
        // The renamed folder opens at its new path, with its file.
        press(rowNamed(mine, "会诊记录"));
        rowNamed(mine, "会诊单.pdf");
        // The path is read from the fragment's view: the mine root label plus the new folder name.
        assertEquals("我的文件/会诊记录", shownText(pan.mineFragment.getView(), R.id.tv_path));
    }
}
