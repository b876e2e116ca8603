package com.obvolor.shijincollege.ui.pan.fileinfo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** J12: a file with no preview opens its info page from my files (the server counts the opening); a picture opens its preview; both head the recent files, which come back, as my files do, when the person turns away before they arrive. */
@RunWith(RobolectricTestRunner.class)
public class PanFileInfoTest {

    @Test
    public void openedFileShowsInfoAndBecomesRecent() {
        MainActivity main = TestServer.login("13800000612", "郭医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000612".equals(u.s("cellphone"))).id();
        // read_count starts at 0, so one opening must make it exactly 1.
        Store.Rec file = storeFile(6121, uid, 0, "/", "影像资料.zip", 8192L, "https://api.service.example/files/k").with("read_count", 0);
        storeFile(6122, uid, 0, "/", "胸片.jpg", 4096L, "https://api.service.example/files/k");
        ActivityController<PanMainActivity> controller = openCloudDisk(main);
        PanMainActivity pan = controller.get();
        pressTab(pan, R.id.group_tab_mine);
        // A zip has no preview, so the tap opens the info page.
        press(rowNamed(pan.mineFragment.dataBinding.recycler, "影像资料.zip"));

        PanFileInfoActivity info = open(pan, PanFileInfoActivity.class);
        TestServer.waitFor(() -> "影像资料.zip".equals(shownText(info, R.id.tv_name)));
        shown(info, R.id.btn_send);
        shown(info, R.id.btn_download);
        press(info, R.id.btn_more);
        shown(dialogWith(R.id.group_dialog_detail), R.id.group_dialog_detail);
        // The count is checked only after the recent row shows up, so the server has handled the
        // opening.
        TestServer.waitFor(() -> store.first("recent", r -> r.i("uid") == uid) != null);
        assertEquals(1, file.i("read_count"));
        // The detail dialog is closed before back is pressed on the page.
        ShadowDialog.getLatestDialog().cancel();
        press(info, R.id.group_back);

        // A picture opens in the preview.
        press(rowNamed(pan.mineFragment.dataBinding.recycler, "胸片.jpg"));
        PanImagePreviewActivity picture = open(pan, PanImagePreviewActivity.class);
        // The folder holds one picture, so the preview shows it as 1 of 1.
        assertEquals("1/1", shownText(picture, R.id.tv_title));
        shown(picture, R.id.btn_download);

        // Back on the cloud home, the person turns to the recent tab and back before the lists arrive (a paused page drops its request):
        // my files and the recent tab, which lists the opened files (the picture last opened first), come all the same.
        synchronized (store) {
            controller.pause().resume();
            pressTab(pan, R.id.group_tab_lately);
            pressTab(pan, R.id.group_tab_mine);
        }
        // After the lock is released, my files must still fill even though a request was dropped
        // while paused.
        rowNamed(pan.mineFragment.dataBinding.recycler, "胸片.jpg");
        pressTab(pan, R.id.group_tab_lately);
        // Most recent first: the picture was opened after the zip.
        assertEquals("胸片.jpg", shownText(shownRow(pan.latelyFragment.dataBinding.recycler, 0), R.id.tv_file_name));
        assertEquals("影像资料.zip", shownText(shownRow(pan.latelyFragment.dataBinding.recycler, 1), R.id.tv_file_name));
    }
}
