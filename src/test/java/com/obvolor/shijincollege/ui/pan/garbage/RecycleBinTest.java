package com.obvolor.shijincollege.ui.pan.garbage;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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
        Store.Rec file = new Store.Rec().with("id", 801).with("uid", uid).with("group_id", 0).with("dir", "/").with("real_path", "/")
                .with("filename", "病历.pdf").with("type", "pdf").with("filesize", 2048L).with("oss_url", "https://api.service.example/files/k")
                .with("delete_time", 0L).with("create_time", System.currentTimeMillis() / 1000);
        store.rows("file").add(file);
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.group_more_pan));
        ActivityController<PanMainActivity> controller = Robolectric.buildActivity(PanMainActivity.class, started(main, PanMainActivity.class)).setup();
        PanMainActivity pan = controller.get();
        tap(pan.findViewById(R.id.group_tab_mine));
        RecyclerView mine = pan.mineFragment.dataBinding.recycler;
        assertEquals("病历.pdf", name(mine));
        mine.getChildAt(0).performLongClick();
        tap(pan.findViewById(R.id.btn_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> "已移入回收站".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, file.l("delete_time") > 0);

        tap(pan.findViewById(R.id.btn_more));
        tap(pan.findViewById(R.id.btn_pop_recycle));
        PanGarbageActivity bin = Robolectric.buildActivity(PanGarbageActivity.class, started(pan, PanGarbageActivity.class)).setup().get();
        RecyclerView docs = bin.docFragment.dataBinding.recycler;
        assertEquals("病历.pdf", name(docs));
        tap(docs.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> "还原成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, file.l("delete_time"));
        assertEquals(0, docs.getAdapter().getItemCount());

        // Back in my files the restored file is listed again.
        controller.pause().resume();
        assertEquals("病历.pdf", name(mine));
    }

    /** Lays the list out until it shows a row, and returns the first row's file name. */
    private static String name(RecyclerView list) {
        TestServer.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString();
    }
}
