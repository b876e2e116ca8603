/*
 * Checks the cloud disk's transfer list against the stub server. Before login it writes a
 * half-sent upload row into the app's local database. It then registers three files in the user's
 * root folder: two point at bytes actually uploaded to the stub server, and one points at an
 * address the server does not serve. Each file is downloaded from the mine tab, then the upload
 * and download tabs of the transfer screen are read. The test opens one finished download, returns
 * to the mine list and asks for that same file again.
 */
package com.obvolor.shijincollege.ui.pan.transmission;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.uploadFile;
import static com.obvolor.shijincollege.TestServer.withText;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pull;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static com.obvolor.shijincollege.ui.pan.PanScreens.shownRowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J3: an upload left running when the app last ended is listed paused after a new start, its row offering 继续; two files downloaded from my files are listed as finished in the transfer list's download tab, and open in a viewer; one the server cannot serve stops, its row offering 继续; downloading one again is refused. */
@RunWith(RobolectricTestRunner.class)
public class PanTransmissionTest {

    @Test
    public void finishedDownloadsListedAndOpen() throws Exception {
        Store store = TestServer.get().store();
        Store.Rec me = store.addUser("13800000603", "abc12345", "黄医生");
        // An upload half sent when the app last ended, stored as PanUploadUtil stores it while it sends.
        PanBean left = new PanBean();
        left.fileName = "检验单.pdf";
        left.size = 2048;
        // 1024 of 2048 bytes counts as half sent, so after a new start this row should come back
        // unfinished and not as done.
        left.completeSize = 1024;
        left.localPath = "/sdcard/检验单.pdf";
        left.servicePath = "/";
        left.type = 1;
        left.status = 1;
        left.localUserId = me.id();
        // The insert runs on the app's own fixed pool, and get() blocks until it ends, so the row
        // is stored before login starts the app and before the transfer list reads the table.
        ThreadPoolUtil.getInstance().getFixedThreadPool().submit(() -> DataBaseLogic.getInstance().getPanDao().insert(left)).get();
        MainActivity main = TestServer.login("13800000603", "黄医生");
        byte[] scan = "影像归档".getBytes(StandardCharsets.UTF_8);
        // The size given is the length of the uploaded bytes, so the record matches what the
        // server holds.
        storeFile(6031, me.id(), 0, "/", "影像归档.zip", (long) scan.length, uploadFile(me.s("token"), "scan.zip", scan));
        // 6 bytes is the UTF-8 length of the uploaded text, two characters of three bytes each.
        storeFile(6032, me.id(), 0, "/", "出院小结.zip", 6L, uploadFile(me.s("token"), "note.zip", "出院".getBytes(StandardCharsets.UTF_8)));
        // This record's address is not served, so its download is the one expected to stop and
        // offer 继续.
        storeFile(6033, me.id(), 0, "/", "病理切片.zip", 6L, "https://api.service.example/files/none");
        ActivityController<PanMainActivity> controller = openCloudDisk(main);
        PanMainActivity pan = controller.get();
        pressTab(pan, R.id.group_tab_mine);
        RecyclerView mine = pan.mineFragment.dataBinding.recycler;
        // Each download goes through the row's more button and then the download entry of the
        // dialog that opens.
        for (String name : new String[]{"影像归档.zip", "出院小结.zip", "病理切片.zip"}) {
            press(rowNamed(mine, name), R.id.btn_more);
            press(dialogWith(R.id.group_dialog_download), R.id.group_dialog_download);
            TestServer.waitFor(() -> "开始下载".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast keeps the next loop's wait from being satisfied by this file's
            // 开始下载.
            ShadowToast.reset();
        }

        press(pan, R.id.btn_transmission);
        PanTransmissionActivity transfer = open(pan, PanTransmissionActivity.class);
        // Pulling the refresher on every poll reloads the upload tab, so a row that shows up late
        // is still found.
        TestServer.waitFor(() -> {
            pull(transfer.uploadFragment.dataBinding.swipeRefresh);
            return shownRowWith(transfer.uploadFragment.dataBinding.recycler, R.id.btn_list, "继续") != null;
        });
        pressTab(transfer, withText(transfer.findViewById(R.id.magic_indicator1), "下载"));
        RecyclerView list = transfer.downloadFragment.dataBinding.recycler;
        TestServer.waitFor(() -> {
            pull(transfer.downloadFragment.dataBinding.swipeRefresh);
            // 已完成(2) counts the two served files; the unserved one must show 继续 in the same list.
            return shownRowWith(list, R.id.tv_list_number, "已完成(2)") != null && shownRowWith(list, R.id.btn_list, "继续") != null;
        });
        press(rowNamed(list, "影像归档.zip"));
        // Tapping a finished row should hand the file to a viewer through an ACTION_VIEW intent,
        // which is read back from the shadow.
        Intent view = shadowOf(transfer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/cloudDownload/影像归档.zip"));

        // A finished file is not downloaded again.
        press(transfer, R.id.tv_close);
        // The mine list held in mine belongs to the cloud-disk screen, which is still alive after
        // the transfer screen closes.
        press(rowNamed(mine, "影像归档.zip"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_download), R.id.group_dialog_download);
        // A file already finished is refused with a toast instead of being queued again.
        TestServer.waitFor(() -> "文件已下载完成".equals(ShadowToast.getTextOfLatestToast()));
    }
}
