/*
 * Seeds a folder holding two text files in the logged-in user's cloud root, uploading the files'
 * bytes to the stub server first. It then downloads the folder through its more menu in my files.
 * It polls the app's cache directory until both files exist there with exactly the uploaded bytes.
 */
package com.obvolor.shijincollege.ui.pan.download;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.TestServer.uploadFile;
import static com.obvolor.shijincollege.ui.pan.PanScreens.dialogWith;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.pressTab;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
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

import stubserver.Store;

/** J4: "download" on a folder's more menu in my files saves each of its files into the app's cloud download folder. */
@RunWith(RobolectricTestRunner.class)
public class PanDownloadTest {

    @Test
    public void downloadedFolderHasServerBytes() throws Exception {
        MainActivity main = TestServer.login("13800000604", "陈医生");
        Store store = TestServer.get().store();
        Store.Rec me = store.first("user", u -> "13800000604".equals(u.s("cellphone")));
        byte[] blood = "血常规：白细胞 6.2，红细胞 4.8".getBytes(StandardCharsets.UTF_8);
        byte[] liver = "肝功能正常".getBytes(StandardCharsets.UTF_8);
        storeFolder(6040, me.id(), 0, "/", "化验");
        // uploadFile stores the bytes under the user's token and returns the value that storeFile
        // keeps as the file's address. The size passed is the UTF-8 byte count, not the character
        // count.
        storeFile(6041, me.id(), 0, "/化验", "血常规.txt", (long) blood.length, uploadFile(me.s("token"), "blood.txt", blood));
        // The files' dir "/化验" is the root "/" joined with the seeded folder's name, which places
        // both files inside that folder.
        storeFile(6042, me.id(), 0, "/化验", "肝功能.txt", (long) liver.length, uploadFile(me.s("token"), "liver.txt", liver));
        PanMainActivity pan = openCloudDisk(main).get();
        pressTab(pan, R.id.group_tab_mine);
        press(rowNamed(pan.mineFragment.dataBinding.recycler, "化验"), R.id.btn_more);
        press(dialogWith(R.id.group_dialog_download), R.id.group_dialog_download);

        // The expected local path is the cache directory plus the cloud download folder plus the
        // folder's own name, so the download keeps the folder as a directory.
        File local = new File(pan.getCacheDir(), "SaitsuCollege/cloudDownload/化验");
        // read gives an empty array while a file is missing or unreadable, so the wait keeps
        // polling instead of throwing.
        TestServer.waitFor(() -> Arrays.equals(blood, read(new File(local, "血常规.txt"))) && Arrays.equals(liver, read(new File(local, "肝功能.txt"))));
        assertArrayEquals(liver, read(new File(local, "肝功能.txt")));
    }

    /**
     * The IOException becomes an empty array, which never equals the expected bytes.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }
}
