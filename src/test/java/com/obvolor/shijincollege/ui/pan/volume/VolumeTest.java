/*
 * Seeds the stub server's file table with 9 GB and 512 MB for one user, then opens the capacity
 * screen from the cloud disk's more menu. It checks the usage text, the progress bar and the
 * low-space warning.
 */
package com.obvolor.shijincollege.ui.pan.volume;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** J9: the capacity screen shows the used and total space the server answers, and warns when under 1 GB is left. */
@RunWith(RobolectricTestRunner.class)
public class VolumeTest {

    @Test
    public void showsUsedAndTotalFromServer() {
        MainActivity main = TestServer.login("13800000509", "吴医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000509".equals(u.s("cellphone"))).id();
        // 9 GB plus the 512 MB below gives 9.5 GB used.
        store.rows("file").add(new Store.Rec().with("uid", uid).with("group_id", 0).with("filesize", 9L * 1024 * 1024 * 1024));
        store.rows("file").add(new Store.Rec().with("uid", uid).with("group_id", 0).with("filesize", 512L * 1024 * 1024));
        PanMainActivity pan = openCloudDisk(main).get();
        press(pan, R.id.btn_more);
        press(pan, R.id.btn_pop_file_capacity);

        PanVolumeActivity volume = open(pan, PanVolumeActivity.class);
        // The text starts empty and fills only when the server answers, so the test waits before
        // reading it.
        TestServer.waitFor(() -> shownText(volume, R.id.tv_size).length() > 0);
        assertEquals("已用9.5GB/共10GB", shownText(volume, R.id.tv_size));
        // 9.5 GB of 10 GB is 95 percent.
        assertEquals(95, ((ProgressBar) shown(volume, R.id.progress)).getProgress());
        // 10 GB minus 9.5 GB leaves 0.5 GB, which is under 1 GB, so the warning shows.
        assertEquals("剩余空间不足1GB", shownText(volume, R.id.tv_error));
    }
}
