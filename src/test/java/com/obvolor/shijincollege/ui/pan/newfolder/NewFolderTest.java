/*
 * Covers making a folder from the mine tab's add menu. PanNewFolderActivity first rejects an empty
 * name, then stores a named folder in the stub store. It returns a result that the pan activity
 * uses to open the new folder. Going back to the root must list both the new folder and the seeded
 * one. The refresh loop at the end copes with the two list loads finishing in either order.
 */
package com.obvolor.shijincollege.ui.pan.newfolder;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pull;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J5: a new folder made from the cloud's add menu is stored, opened, and listed beside the one there was (an empty name is refused). */
@RunWith(RobolectricTestRunner.class)
public class NewFolderTest {

    @Test
    public void newFolderIsStoredAndListed() {
        MainActivity main = TestServer.login("13800000501", "周医生");
        int uid = TestServer.get().store().first("user", u -> "13800000501".equals(u.s("cellphone"))).id();
        // The seeded root folder gives the final root list a known size of two.
        storeFolder(5011, uid, 0, "/", "会议资料");
        PanMainActivity pan = openCloudDisk(main).get();
        shadowOf(pan.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pressTab(pan, R.id.group_tab_mine);
        press(pan, R.id.btn_add);
        // dialogWith finds the open dialog that holds this id, and the same id is then pressed
        // inside it.
        press(dialogWith(R.id.group_more_new_folder), R.id.group_more_new_folder);

        Intent intent = started(pan, PanNewFolderActivity.class);
        PanNewFolderActivity folder = Robolectric.buildActivity(PanNewFolderActivity.class, intent).setup().get();
        press(folder, R.id.btn_complete);
        // Completing with the field still empty must raise the empty-content toast and leave the
        // screen open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        enter(folder, R.id.edit_folder, "病例资料");
        press(folder, R.id.btn_complete);
        TestServer.waitFor(folder::isFinishing);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        // The stored folder is matched by owner and real_path; a folder made in the root gets its
        // name prefixed with a slash.
        assertNotNull(TestServer.get().store().first("folder", f -> f.i("uid") == uid && "/病例资料".equals(f.s("real_path"))));

        // The mine page opens the new folder; back shows it in the root list.
        shadowOf(pan).receiveResult(intent, Activity.RESULT_OK, shadowOf(folder).getResultIntent());
        // The path bar shows the mine root label followed by the folder's name, proving pan opened
        // the new folder.
        assertEquals("我的文件/病例资料", shownText(pan, R.id.tv_path));
        pan.onBackPressed();
        // The folder's own answer may still come after the root's and empty the list: the person pulls to refresh.
        TestServer.waitFor(() -> {
            // Each attempt pulls to refresh again, so a late empty answer from the folder's load
            // is replaced by a fresh root load; two rows means the seeded folder plus the new one.
            pull(pan.mineFragment.dataBinding.swipeRefresh);
            return pan.mineFragment.dataBinding.recycler.getAdapter().getItemCount() == 2;
        });
        rowNamed(pan.mineFragment.dataBinding.recycler, "病例资料");
        rowNamed(pan.mineFragment.dataBinding.recycler, "会议资料");
        // Back at the root, the path bar holds only the mine root label.
        assertEquals("我的文件", shownText(pan, R.id.tv_path));
    }
}
