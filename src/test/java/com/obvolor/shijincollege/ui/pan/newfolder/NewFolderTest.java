package com.obvolor.shijincollege.ui.pan.newfolder;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J5: a new folder made from the cloud disk's "+" menu is stored by the server and listed in "my files". */
@RunWith(RobolectricTestRunner.class)
public class NewFolderTest {

    @Test
    public void newFolderIsStoredAndListed() {
        MainActivity main = TestServer.login("13800000501", "周医生");
        PanMainActivity pan = openCloudDisk(main).get();
        shadowOf(pan.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(pan.findViewById(R.id.btn_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.group_more_new_folder));

        Intent intent = started(pan, PanNewFolderActivity.class);
        PanNewFolderActivity folder = Robolectric.buildActivity(PanNewFolderActivity.class, intent).setup().get();
        type(folder, R.id.edit_folder, "病例资料");
        tap(folder.findViewById(R.id.btn_complete));
        TestServer.waitFor(folder::isFinishing);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        int uid = TestServer.get().store().first("user", u -> "13800000501".equals(u.s("cellphone"))).id();
        assertNotNull(TestServer.get().store().first("folder", f -> f.i("uid") == uid && "/病例资料".equals(f.s("real_path"))));

        // The mine page opens the new folder; back shows it in the root list.
        shadowOf(pan).receiveResult(intent, Activity.RESULT_OK, shadowOf(folder).getResultIntent());
        TextView path = pan.mineFragment.getView().findViewById(R.id.tv_path);
        assertEquals("我的文件/病例资料", path.getText().toString());
        pan.onBackPressed();
        View page = pan.mineFragment.getView();
        // The folder's own answer may still come after the root's and empty the list: the person pulls to refresh.
        long[] refreshed = {System.nanoTime()};
        TestServer.waitFor(() -> {
            if (System.nanoTime() - refreshed[0] > 3_000_000_000L) {
                refreshed[0] = System.nanoTime();
                pan.mineFragment.refreshList();
            }
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            TextView name = page.findViewById(R.id.tv_file_name);
            return name != null && "病例资料".equals(name.getText().toString());
        });
        assertEquals("我的文件", path.getText().toString());
    }
}
