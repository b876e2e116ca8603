package com.obvolor.shijincollege.ui.pan.transmission;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.uploadFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** J3: a file downloaded from its info page is listed as finished in the transfer list's download tab, and opens in a viewer. */
@RunWith(RobolectricTestRunner.class)
public class PanTransmissionTest {

    @Test
    public void finishedDownloadListedAndOpens() throws Exception {
        MainActivity main = TestServer.login("13800000603", "黄医生");
        Store store = TestServer.get().store();
        Store.Rec me = store.first("user", u -> "13800000603".equals(u.s("cellphone")));
        byte[] bytes = "影像归档".getBytes(StandardCharsets.UTF_8);
        storeFile(6031, me.id(), 0, "/", "影像归档.zip", (long) bytes.length, uploadFile(me.s("token"), "scan.zip", bytes));
        ActivityController<PanMainActivity> controller = openCloudDisk(main);
        PanMainActivity pan = controller.get();
        tap(pan.findViewById(R.id.group_tab_mine));
        tap(row(pan.mineFragment.dataBinding.recycler, 0));
        PanFileInfoActivity info = Robolectric.buildActivity(PanFileInfoActivity.class, started(pan, PanFileInfoActivity.class)).setup().get();
        TestServer.waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0);
        tap(info.findViewById(R.id.btn_download));
        // The download runs in the background until the app records it as finished.
        TestServer.waitFor(() -> CompletableFuture.supplyAsync(() -> DataBaseLogic.getInstance().getPanDao().queryDownload(me.id()))
                .join().stream().anyMatch(b -> b.status == 4));

        controller.pause().resume();
        tap(pan.findViewById(R.id.btn_transmission));
        PanTransmissionActivity transfer = Robolectric.buildActivity(PanTransmissionActivity.class, started(pan, PanTransmissionActivity.class)).setup().get();
        ((ViewPager) transfer.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = transfer.downloadFragment.dataBinding.recycler;
        assertEquals("已完成(1)", ((TextView) row(list, 0).findViewById(R.id.tv_list_number)).getText().toString());
        View file = row(list, 1);
        assertEquals("影像归档.zip", ((TextView) file.findViewById(R.id.tv_file_name)).getText().toString());
        tap(file);
        Intent view = shadowOf(transfer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/cloudDownload/影像归档.zip"));
    }
}
