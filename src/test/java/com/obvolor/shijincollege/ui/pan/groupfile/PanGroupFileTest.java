package com.obvolor.shijincollege.ui.pan.groupfile;

import static com.obvolor.shijincollege.TestServer.fileName;
import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.storeFile;
import static com.obvolor.shijincollege.TestServer.storeFolder;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.grouplist.PanGroupListActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** J10: the cloud's group list opens a group's files; a file in its folder is selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PanGroupFileTest {

    @Test
    public void groupFolderOpensAndFileIsDeleted() {
        MainActivity main = TestServer.login("13800000610", "韩医生");
        Store store = TestServer.get().store();
        int uid = store.first("user", u -> "13800000610".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 6101).with("number", "61016101").with("group_name", "肿瘤科交流群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 6101).with("uid", uid).with("type", 3));
        storeFolder(6102, uid, 6101, "/", "会诊资料");
        Rec file = storeFile(6103, uid, 6101, "/会诊资料", "CT报告.pdf", 4096L, "https://api.service.example/files/k");
        PanMainActivity pan = openCloudDisk(main).get();
        tap(pan.findViewById(R.id.btn_group));
        PanGroupListActivity groups = Robolectric.buildActivity(PanGroupListActivity.class, started(pan, PanGroupListActivity.class)).setup().get();
        View group = row(groups.findViewById(R.id.recycler));
        assertEquals("肿瘤科交流群", ((TextView) group.findViewById(R.id.tv_list_name)).getText().toString());
        tap(group);

        PanGroupFileActivity files = Robolectric.buildActivity(PanGroupFileActivity.class, started(groups, PanGroupFileActivity.class)).setup().get();
        RecyclerView list = files.findViewById(R.id.recycler);
        assertEquals("会诊资料", fileName(row(list)));
        tap(row(list));
        TestServer.waitFor(() -> "CT报告.pdf".equals(fileName(row(list))));
        assertEquals("群文件/会诊资料", ((TextView) files.findViewById(R.id.tv_path)).getText().toString());

        row(list).performLongClick();
        tap(files.findViewById(R.id.btn_delete));
        tap(TestServer.dialogWith(R.id.dialog_btn2).findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> "已移入回收站".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, file.l("delete_time") > 0);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
