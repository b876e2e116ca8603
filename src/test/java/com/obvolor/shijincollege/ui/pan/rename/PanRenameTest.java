package com.obvolor.shijincollege.ui.pan.rename;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        Store.Rec file = storeFile(671, uid, 0, "/", "草稿.docx", 1024L, "https://api.service.example/files/k");
        PanMainActivity pan = openCloudDisk(main).get();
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
}
