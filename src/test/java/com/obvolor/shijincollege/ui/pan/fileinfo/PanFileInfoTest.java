package com.obvolor.shijincollege.ui.pan.fileinfo;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** J12: a file with no preview opens its info page from my files; the server counts the opening and it heads the recent files. */
@RunWith(RobolectricTestRunner.class)
public class PanFileInfoTest {

    @Test
    public void openedFileShowsInfoAndBecomesRecent() {
        MainActivity main = TestServer.login("13800000612", "郭医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000612".equals(u.s("cellphone"))).id();
        Store.Rec file = storeFile(6121, uid, 0, "/", "影像资料.zip", 8192L, "https://api.service.example/files/k").with("read_count", 0);
        ActivityController<PanMainActivity> controller = openCloudDisk(main);
        PanMainActivity pan = controller.get();
        tap(pan.findViewById(R.id.group_tab_mine));
        tap(row(pan.mineFragment.getView().findViewById(R.id.recycler)));

        PanFileInfoActivity info = Robolectric.buildActivity(PanFileInfoActivity.class, started(pan, PanFileInfoActivity.class)).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        TestServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("影像资料.zip", name.getText().toString());
        TestServer.waitFor(() -> store.first("recent", r -> r.i("uid") == uid) != null);
        assertEquals(1, file.i("read_count"));

        // Back on the cloud home, the recent tab lists the opened file.
        controller.pause().resume();
        tap(pan.findViewById(R.id.group_tab_lately));
        View recent = row(pan.latelyFragment.dataBinding.recycler);
        assertEquals("影像资料.zip", ((TextView) recent.findViewById(R.id.tv_file_name)).getText().toString());
    }
}
