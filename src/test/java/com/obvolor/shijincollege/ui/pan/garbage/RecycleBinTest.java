package com.obvolor.shijincollege.ui.pan.garbage;

import static com.obvolor.shijincollege.TestServer.fileName;
import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J8: a file deleted in my files shows in the recycle bin, and restoring it puts it back in my files. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    @Test
    public void deletedFileShowsInBinAndRestoreReturnsIt() {
        MainActivity main = TestServer.login("13800000508", "郑医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000508".equals(u.s("cellphone"))).id();
        Store.Rec file = storeFile(801, uid, 0, "/", "病历.pdf", 2048L, "https://api.service.example/files/k");
        ActivityController<PanMainActivity> controller = openCloudDisk(main);
        PanMainActivity pan = controller.get();
        tap(pan.findViewById(R.id.group_tab_mine));
        RecyclerView mine = pan.mineFragment.dataBinding.recycler;
        assertEquals("病历.pdf", fileName(row(mine)));
        mine.getChildAt(0).performLongClick();
        tap(pan.findViewById(R.id.btn_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> "已移入回收站".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, file.l("delete_time") > 0);

        tap(pan.findViewById(R.id.btn_more));
        tap(pan.findViewById(R.id.btn_pop_recycle));
        PanGarbageActivity bin = Robolectric.buildActivity(PanGarbageActivity.class, started(pan, PanGarbageActivity.class)).setup().get();
        RecyclerView docs = bin.docFragment.dataBinding.recycler;
        assertEquals("病历.pdf", fileName(row(docs)));
        tap(docs.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> "还原成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, file.l("delete_time"));
        assertEquals(0, docs.getAdapter().getItemCount());

        // Back in my files the restored file is listed again.
        controller.pause().resume();
        assertEquals("病历.pdf", fileName(row(mine)));
    }
}
