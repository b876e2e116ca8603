/*
 * Checks saving a group file into the user's own cloud. A group holding two files and two personal
 * root folders are seeded. PanGroupFileActivity is built directly with the group's extras. The
 * file's more menu leads to PanSelectFolderActivity, where the user enters one folder and
 * confirms. The stub store must then hold a personal copy of the file in that folder.
 */
package com.obvolor.shijincollege.ui.pan.selectfolder;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.groupfile.PanGroupFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** J6: "save" on a group file's more menu copies it into the chosen folder of my cloud. */
@RunWith(RobolectricTestRunner.class)
public class PanSaveMineTest {

    @Test
    public void groupFileIsSavedIntoMyFolder() {
        MainActivity main = TestServer.login("13800000606", "许医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000606".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 6061).with("number", "60616061").with("group_name", "眼科交流群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 6061).with("uid", uid).with("type", 1));
        // Both files are stored under group 6061, which the user was just made a member of, so
        // they appear in that group's list.
        storeFile(6062, 1, 6061, "/", "指南.pdf", 4096L, "https://api.service.example/files/k");
        storeFile(6064, 1, 6061, "/", "共识.pdf", 2048L, "https://api.service.example/files/k");
        // This folder shares its name with the file, so the final dir check shows the copy landed
        // in the folder that was entered.
        storeFolder(6063, uid, 0, "/", "指南");
        storeFolder(6065, uid, 0, "/", "文献");

        // The group's files, opened as the cloud's group list opens them.
        PanGroupFileActivity files = Robolectric.buildActivity(PanGroupFileActivity.class, new Intent(main, PanGroupFileActivity.class)
                .putExtra("groupId", 6061).putExtra("groupName", "眼科交流群")).setup().get();
        press(rowNamed(shown(files, R.id.recycler), "指南.pdf"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_save), R.id.group_dialog_save);
        PanSelectFolderActivity select = open(files, PanSelectFolderActivity.class);
        // The other seeded folder must be listed too, showing the picker lists the user's root
        // folders.
        rowNamed(shown(select, R.id.recycler), "文献");
        press(rowNamed(shown(select, R.id.recycler), "指南"));
        // After entering a folder a back control is shown, confirming the picker moved below the
        // root.
        shown(select, R.id.group_back);
        press(select, R.id.btn_ok);
        TestServer.waitFor(select::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The copy is matched by owner, group_id 0 and name; the original has a different uid and
        // group 6061, so only the new personal record can match.
        Rec copy = store.first("file", f -> f.i("uid") == uid && f.i("group_id") == 0 && "指南.pdf".equals(f.s("filename")));
        assertNotNull(copy);
        // The copy's dir is the entered folder's path.
        assertEquals("/指南", copy.s("dir"));
    }
}
