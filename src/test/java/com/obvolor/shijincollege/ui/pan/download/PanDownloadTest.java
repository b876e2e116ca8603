package com.obvolor.shijincollege.ui.pan.download;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.uploadFile;
import static org.junit.Assert.assertArrayEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J4: "download" on a file's more menu in my files saves the server's file into the app's cloud download folder. */
@RunWith(RobolectricTestRunner.class)
public class PanDownloadTest {

    @Test
    public void downloadedFileHasServerBytes() throws Exception {
        MainActivity main = TestServer.login("13800000604", "陈医生");
        Store store = TestServer.get().store();
        Store.Rec me = store.first("user", u -> "13800000604".equals(u.s("cellphone")));
        byte[] bytes = "血常规：白细胞 6.2，红细胞 4.8".getBytes(StandardCharsets.UTF_8);
        storeFile(6041, me.id(), 0, "/", "化验结果.txt", (long) bytes.length, uploadFile(me.s("token"), "result.txt", bytes));
        PanMainActivity pan = openCloudDisk(main).get();
        tap(pan.findViewById(R.id.group_tab_mine));
        tap(row(pan.mineFragment.dataBinding.recycler).findViewById(R.id.btn_more));
        tap(TestServer.dialogWith(R.id.group_dialog_download).findViewById(R.id.group_dialog_download));

        TestServer.waitFor(() -> "开始下载".equals(ShadowToast.getTextOfLatestToast()));
        File local = new File(pan.getCacheDir(), "SaitsuCollege/cloudDownload/化验结果.txt");
        TestServer.waitFor(() -> Arrays.equals(bytes, read(local)));
        assertArrayEquals(bytes, read(local));
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }
}
