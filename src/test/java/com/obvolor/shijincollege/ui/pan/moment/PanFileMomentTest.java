package com.obvolor.shijincollege.ui.pan.moment;

import static com.obvolor.shijincollege.TestServer.openCloudDisk;
import static com.obvolor.shijincollege.TestServer.row;
import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** J11: a file another member uploads to a shared group shows in my file moments, read on opening, and opens its info page. */
@RunWith(RobolectricTestRunner.class)
public class PanFileMomentTest {

    @Test
    public void groupUploadShowsInMomentsAndOpens() throws Exception {
        MainActivity main = TestServer.login("13800000611", "冯医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> "13800000611".equals(u.s("cellphone"))).id();
        Rec other = store.addUser("13800000617", "abc12345", "钱主任").with("token", "t13800000617");
        store.rows("group").add(new Rec().with("id", 6111).with("number", "61116111").with("group_name", "神经科交流群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 6111).with("uid", other.id()).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 6111).with("uid", me).with("type", 1));
        // The other member keeps a file of his own, then uploads one to the group.
        upload("t13800000617", 0, "个人笔记.zip");
        upload("t13800000617", 6111, "脑电图.zip");

        PanMainActivity pan = openCloudDisk(main).get();
        tap(pan.findViewById(R.id.btn_more));
        tap(pan.findViewById(R.id.btn_pop_file_moment));
        PanFileMomentActivity moments = Robolectric.buildActivity(PanFileMomentActivity.class, started(pan, PanFileMomentActivity.class)).setup().get();
        View row = row(moments.findViewById(R.id.recycler));
        assertEquals("钱主任上传了文件 脑电图.zip", ((TextView) row.findViewById(R.id.tv_item_content)).getText().toString());
        assertEquals("脑电图.zip", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        TestServer.waitFor(() -> store.first("sysmsg", m -> m.i("uid") == me && m.i("read") == 0) == null);

        tap(row);
        PanFileInfoActivity info = Robolectric.buildActivity(PanFileInfoActivity.class, started(moments, PanFileInfoActivity.class)).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        TestServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("脑电图.zip", name.getText().toString());
    }

    /** The other member's app uploading a file record (what PanUploadUtil sends after the storage upload). */
    private static void upload(String token, int groupId, String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example/v2/cloudstorage/fileUpload?token=" + token + "&group_id=" + groupId
                + "&filename=" + URLEncoder.encode(name, "UTF-8") + "&filesize=1024&oss_key=k&real_path=/").openConnection();
        c.setRequestMethod("POST");
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1000"));
    }
}
