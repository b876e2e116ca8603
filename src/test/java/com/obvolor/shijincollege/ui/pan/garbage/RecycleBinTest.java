/*
 * Seeds two files in the user's cloud root, selects both in my files and moves them to the recycle
 * bin, checking that each stored row gets a delete time. The bin's document list then shows both
 * files with the deletion time formatted by TimeUtil. Restoring one clears its delete time,
 * removes it from the bin, and lists it again in my files once the cloud screen pauses and
 * resumes.
 */
package com.obvolor.shijincollege.ui.pan.garbage;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J8: two files deleted in my files show in the recycle bin with the time of deletion; restoring one puts it back in my files. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    @Test
    public void deletedFilesShowInBinAndRestoreReturnsOne() {
        MainActivity main = TestServer.login("13800000508", "郑医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000508".equals(u.s("cellphone"))).id();
        Store.Rec file = storeFile(801, uid, 0, "/", "病历.pdf", 2048L, "https://api.service.example/files/k");
        Store.Rec other = storeFile(802, uid, 0, "/", "处方.docx", 1024L, "https://api.service.example/files/k");
        ActivityController<PanMainActivity> controller = openCloudDisk(main);
        PanMainActivity pan = controller.get();
        pressTab(pan, R.id.group_tab_mine);
        RecyclerView mine = pan.mineFragment.dataBinding.recycler;
        // The long press turns on selection mode, and select all then extends the selection to
        // both rows.
        rowNamed(mine, "病历.pdf").performLongClick();
        press(pan, R.id.btn_select_all);
        press(pan, R.id.btn_delete);
        // dialog_btn2 confirms the delete dialog; the toast and the delete times are checked only
        // after it is pressed.
        press(dialogWith(R.id.dialog_btn2), R.id.dialog_btn2);
        TestServer.waitFor(() -> "已移入回收站".equals(ShadowToast.getTextOfLatestToast()));
        // The stub server changes these records in place, so the Rec objects returned by storeFile
        // show the new delete_time.
        assertEquals(true, file.l("delete_time") > 0 && other.l("delete_time") > 0);

        press(pan, R.id.btn_more);
        press(pan, R.id.btn_pop_recycle);
        PanGarbageActivity bin = open(pan, PanGarbageActivity.class);
        RecyclerView docs = bin.docFragment.dataBinding.recycler;
        rowNamed(docs, "处方.docx");
        // The info line must end with TimeUtil.getChatTime of the stored delete time followed by
        // the word for deleted.
        assertEquals(true, shownText(rowNamed(docs, "病历.pdf"), R.id.tv_file_info).endsWith(TimeUtil.getChatTime(file.l("delete_time")) + " 删除"));
        press(rowNamed(docs, "病历.pdf"));
        press(dialogWith(R.id.dialog_btn2), R.id.dialog_btn2);
        TestServer.waitFor(() -> "还原成功".equals(ShadowToast.getTextOfLatestToast()));
        // A delete_time of 0 marks the file as no longer deleted.
        assertEquals(0L, file.l("delete_time"));
        TestServer.waitFor(() -> docs.getAdapter().getItemCount() == 1);

        // Back in my files the restored file is listed again.
        controller.pause().resume();
        rowNamed(mine, "病历.pdf");
    }
}
