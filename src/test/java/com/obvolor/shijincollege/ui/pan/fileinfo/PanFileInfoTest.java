package com.obvolor.shijincollege.ui.pan.fileinfo;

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

import stubserver.Store;

/** J12: a file with no preview opens its info page from my files; the server counts the opening and it heads the recent files. */
@RunWith(RobolectricTestRunner.class)
public class PanFileInfoTest {

    @Test
    public void openedFileShowsInfoAndBecomesRecent() {
        MainActivity main = TestServer.login("13800000612", "郭医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000612".equals(u.s("cellphone"))).id();
        Store.Rec file = new Store.Rec().with("id", 6121).with("uid", uid).with("group_id", 0).with("dir", "/").with("real_path", "/")
                .with("filename", "影像资料.zip").with("type", "zip").with("filesize", 8192L).with("oss_url", "https://api.service.example/files/k")
                .with("read_count", 0).with("delete_time", 0L).with("create_time", System.currentTimeMillis() / 1000);
        store.rows("file").add(file);
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.group_more_pan));
        ActivityController<PanMainActivity> controller = Robolectric.buildActivity(PanMainActivity.class, started(main, PanMainActivity.class)).setup();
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

    /** Lays the list out until it shows a row, and returns the first row. */
    private static View row(RecyclerView list) {
        TestServer.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
