/*
 * Writes two text files to external storage, picks them in the cloud file picker and uploads them
 * to my files. While holding the stub store's lock, it opens the upload tab and drives pause-all
 * and then one row's own continue and pause, refreshing the list after each press. Once the lock
 * is released it checks that no file row was stored, starts all the uploads again, and waits for
 * both to finish. It then compares the stored record and the served bytes with the local file.
 */
package com.obvolor.shijincollege.ui.pan.filepicker;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pull;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static com.obvolor.shijincollege.ui.pan.PanScreens.shownRowWith;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.tree.FilePickerTreeActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;
import com.obvolor.shijincollege.ui.pan.transmission.PanTransmissionActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J2/J3: two files picked in the cloud's file picker are uploaded to my files; the upload tab pauses them while the server is busy (all, then one from its row), and starts them again. */
@RunWith(RobolectricTestRunner.class)
public class PanUploadTest {

    @Test
    public void pickedFilesUploadAndPauseAndContinue() throws Exception {
        Store store = TestServer.get().store();
        MainActivity main = TestServer.login("13800000605", "钟医生");
        int uid = store.first("user", u -> "13800000605".equals(u.s("cellphone"))).id();
        File folder = new File(Environment.getExternalStorageDirectory(), "病例");
        folder.mkdirs();
        byte[] report = "血常规正常".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(folder, "检查报告.txt").toPath(), report);
        Files.write(new File(folder, "病程记录.txt").toPath(), "术后恢复良好".getBytes(StandardCharsets.UTF_8));
        PanMainActivity pan = openCloudDisk(main).get();
        // The permissions are granted before the picker opens because the picker lists the folder
        // written above in external storage.
        shadowOf(pan.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pressTab(pan, R.id.group_tab_mine);
        press(pan, R.id.btn_add);
        press(dialogWith(R.id.group_more_upload_file), R.id.group_more_upload_file);

        FilePickerTreeActivity picker = open(pan, FilePickerTreeActivity.class);
        RecyclerView files = shown(picker, R.id.recycler_history);
        // Tapping the folder row opens it, and the same recycler then lists the folder's two
        // files.
        press(rowNamed(files, "病例"));
        // Upload with nothing ticked is refused.
        press(picker, R.id.btn_upload);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        press(rowNamed(files, "检查报告.txt"));
        press(rowNamed(files, "病程记录.txt"));
        // The button text counts the ticked files: 2 after both rows are tapped.
        assertEquals("上传(2)", shownText(picker, R.id.btn_upload));

        PanTransmissionActivity transfer;
        // While the server is busy with the first file, the upload tab shows it running and the other waiting; pause-all stops both.
        synchronized (store) {
            press(picker, R.id.btn_upload);
            assertEquals("已加入上传列表", ShadowToast.getTextOfLatestToast());
            press(pan, R.id.btn_transmission);
            transfer = open(pan, PanTransmissionActivity.class);
            RecyclerView list = transfer.uploadFragment.dataBinding.recycler;
            // Each poll pulls a refresh before looking, so the rows reflect the latest upload
            // records; the wait ends once row 0's control offers pause-all.
            TestServer.waitFor(() -> {
                pull(transfer.uploadFragment.dataBinding.swipeRefresh);
                return shownRowWith(list, R.id.tv_list_pause, "全部暂停") != null;
            });
            assertEquals("进行中(2)", shownText(shownRow(list, 0), R.id.tv_list_number));
            press(shownRow(list, 0), R.id.tv_list_pause);
            // A refresh pulled before the press may still land; pulled again, the list reads the paused records.
            TestServer.waitFor(() -> {
                pull(transfer.uploadFragment.dataBinding.swipeRefresh);
                return "全部开始".equals(shownText(shownRow(list, 0), R.id.tv_list_pause));
            });
            assertEquals(true, shownText(shownRow(list, 1), R.id.tv_file_info).contains("已暂停"));
            // A row's own control continues its upload (the row then offers 暂停) and pauses it again.
            for (String word : new String[]{"暂停", "继续"}) {
                press(rowNamed(list, "检查报告.txt"), R.id.btn_list);
                TestServer.waitFor(() -> {
                    pull(transfer.uploadFragment.dataBinding.swipeRefresh);
                    return word.equals(shownText(rowNamed(list, "检查报告.txt"), R.id.btn_list));
                });
            }
        }
        // Half a second with the lock released gives any upload that was still running time to
        // reach the store; none should, because both are paused.
        Thread.sleep(500);
        assertEquals(null, store.first("file", f -> f.i("uid") == uid));

        RecyclerView list = transfer.uploadFragment.dataBinding.recycler;
        // Row 0's control now reads start-all, and pressing it resumes both uploads.
        press(shownRow(list, 0), R.id.tv_list_pause);
        TestServer.waitFor(() -> {
            pull(transfer.uploadFragment.dataBinding.swipeRefresh);
            return shownRowWith(list, R.id.tv_list_number, "已完成(2)") != null;
        });
        // Exactly two file rows for the user: each picked file was stored once.
        assertEquals(2, store.rows("file").stream().filter(f -> f.i("uid") == uid).count());
        Store.Rec file = store.first("file", f -> f.i("uid") == uid && "检查报告.txt".equals(f.s("filename")));
        assertEquals("/", file.s("dir"));
        assertEquals(report.length, file.l("filesize"));
        // Fetching oss_url with a plain client returns the stored bytes, which proves the upload
        // carried the file's content and not only its record.
        assertArrayEquals(report, new OkHttpClient().newCall(new Request.Builder().url(file.s("oss_url")).build()).execute().body().bytes());

        // Back on my files both uploads are listed.
        press(transfer, R.id.tv_close);
        // rowNamed waits for each name, so once the transfer screen closes, my files must come to
        // list both uploads.
        rowNamed(pan.mineFragment.dataBinding.recycler, "检查报告.txt");
        rowNamed(pan.mineFragment.dataBinding.recycler, "病程记录.txt");
    }
}
