package com.obvolor.shijincollege.ui.pan.volume;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        store.rows("file").add(new Store.Rec().with("uid", uid).with("group_id", 0).with("filesize", 19L * 512 * 1024 * 1024));
        PanMainActivity pan = openCloudDisk(main).get();
        tap(pan.findViewById(R.id.btn_more));
        tap(pan.findViewById(R.id.btn_pop_file_capacity));

        PanVolumeActivity volume = Robolectric.buildActivity(PanVolumeActivity.class, started(pan, PanVolumeActivity.class)).setup().get();
        TextView size = volume.findViewById(R.id.tv_size);
        TestServer.waitFor(() -> size.getText().length() > 0);
        assertEquals("已用9.5GB/共10GB", size.getText().toString());
        assertEquals(95, ((ProgressBar) volume.findViewById(R.id.progress)).getProgress());
        TextView warning = volume.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals("剩余空间不足1GB", warning.getText().toString());
    }
}
