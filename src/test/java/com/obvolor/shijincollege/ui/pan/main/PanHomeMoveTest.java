/*
 * Drives one cloud-disk journey under Robolectric and checks both the screens and the stub store.
 * It seeds the logged-in user with a root folder, a root file and a recent record for that file,
 * then checks the home screen's recent list. It then runs the mine tab's selection mode and moves
 * the file through PanSelectFolderActivity. Order matters: the rows must exist before
 * openCloudDisk so the first load sees them, and the picker's result must reach pan before the
 * list refresh is awaited.
 */
package com.obvolor.shijincollege.ui.pan.main;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.selectfolder.PanSelectFolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J1: the cloud home lists a recently opened file; in my files it is selected and moved into a folder (a move with nothing selected is refused). */
@RunWith(RobolectricTestRunner.class)
public class PanHomeMoveTest {

    @Test
    public void recentFileListedAndMovedIntoFolder() {
        MainActivity main = TestServer.login("13800000601", "林医生");
        Store store = TestServer.get().store();
        // The uid is looked up by cellphone so that the seeded rows belong to the account the
        // login just set up.
        int uid = store.first("user", u -> "13800000601".equals(u.s("cellphone"))).id();
        storeFolder(611, uid, 0, "/", "资料");
        Store.Rec file = storeFile(612, uid, 0, "/", "化验单.pdf", 2048L, "https://api.service.example/files/k");
        // The recent row points at the file only through file_id, so it must equal the 612 given
        // to storeFile above for the recent list to show the name.
        store.rows("recent").add(new Store.Rec().with("id", 613).with("uid", uid).with("file_id", 612));
        PanMainActivity pan = openCloudDisk(main).get();
        assertEquals("化验单.pdf", shownText(shownRow(pan.latelyFragment.dataBinding.recycler, 0), R.id.tv_file_name));

        pressTab(pan, R.id.group_tab_mine);
        RecyclerView mine = pan.mineFragment.dataBinding.recycler;
        // The long press enters selection mode, which the select-all and move buttons below depend
        // on.
        rowNamed(mine, "化验单.pdf").performLongClick();
        // Select all, then none: moving nothing is refused.
        press(pan, R.id.btn_select_all);
        // A second press toggles select-all back off and leaves nothing selected; the label
        // returning to its select-all text shows the toggle cleared.
        press(pan, R.id.btn_select_all);
        assertEquals("全选", shownText(pan, R.id.btn_select_all));
        press(pan, R.id.btn_move);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // In selection mode, pressing the row selects just this file.
        press(rowNamed(mine, "化验单.pdf"));
        press(pan, R.id.btn_move);
        // The intent the move button fired is kept, because it is used both to build the picker
        // and later to deliver the picker's result back.
        Intent intent = started(pan, PanSelectFolderActivity.class);
        PanSelectFolderActivity select = Robolectric.buildActivity(PanSelectFolderActivity.class, intent).setup().get();
        press(rowNamed(shown(select, R.id.recycler), "资料"));
        // Pressing a folder row navigates into it; waiting for the title to change keeps btn_ok
        // from saving into the root instead.
        TestServer.waitFor(() -> "资料".equals(shownText(select, R.id.tv_title)));
        press(select, R.id.btn_ok);
        TestServer.waitFor(select::isFinishing);
        assertEquals("移动成功", ShadowToast.getTextOfLatestToast());
        // The file is the live store record, so its dir shows the server-side move directly.
        assertEquals("/资料", file.s("dir"));

        // Back on my files only the folder is left in the root.
        shadowOf(pan).receiveResult(intent, Activity.RESULT_OK, new Intent());
        // After the move the root holds only the folder, so the count drops from two rows to one.
        TestServer.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("资料", shownText(shownRow(mine, 0), R.id.tv_file_name));

        // The ••• pop-up leads to the recycle bin, the capacity and the file moments.
        press(pan, R.id.btn_more);
        // Only the recycle-bin entry of the pop-up is checked, through shown.
        shown(pan, R.id.btn_pop_recycle);
    }
}
