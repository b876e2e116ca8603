package com.obvolor.shijincollege.ui.pan.rename;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J7: renaming a file from its "more" menu in my files stores the new name and shows it in the row. */
@RunWith(RobolectricTestRunner.class)
public class PanRenameTest {

    @Test
    public void renamedFileIsStoredAndShown() {
        MainActivity main = TestServer.login("13800000607", "秦医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000607".equals(u.s("cellphone"))).id();
        Store.Rec file = new Store.Rec().with("id", 671).with("uid", uid).with("group_id", 0).with("dir", "/").with("real_path", "/")
                .with("filename", "草稿.docx").with("type", "docx").with("filesize", 1024L).with("oss_url", "https://api.service.example/files/k")
                .with("delete_time", 0L).with("create_time", System.currentTimeMillis() / 1000);
        store.rows("file").add(file);
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.group_more_pan));
        PanMainActivity pan = Robolectric.buildActivity(PanMainActivity.class, started(main, PanMainActivity.class)).setup().get();
        tap(pan.findViewById(R.id.group_tab_mine));
        RecyclerView mine = pan.mineFragment.getView().findViewById(R.id.recycler);
        TextView name = row(mine).findViewById(R.id.tv_file_name);
        assertEquals("草稿.docx", name.getText().toString());

        tap(row(mine).findViewById(R.id.btn_more));
        tap(TestServer.dialogWith(R.id.group_dialog_rename).findViewById(R.id.group_dialog_rename));
        Dialog rename = TestServer.dialogWith(R.id.edit_folder);
        ((TextView) rename.findViewById(R.id.edit_folder)).setText("会诊记录.docx");
        tap(rename.findViewById(R.id.btn_complete));
        TestServer.waitFor(() -> !rename.isShowing());
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("会诊记录.docx", file.s("filename"));
        assertEquals("会诊记录.docx", ((TextView) row(mine).findViewById(R.id.tv_file_name)).getText().toString());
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
