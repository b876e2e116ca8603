/*
 * Checks the file-moment feed. A second user and a group holding both users are seeded. That user
 * then posts three file records to the stub server over HTTP: one to his own files and two to the
 * group. The logged-in user's moments screen must list the group uploads with the uploader's name
 * and clear the unread system messages. Pressing a moment opens PanFileInfoActivity for that file.
 * Each upload must finish before the cloud disk is opened.
 */
package com.obvolor.shijincollege.ui.pan.moment;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.ui.pan.PanScreens.open;
import static com.obvolor.shijincollege.ui.pan.PanScreens.openCloudDisk;
import static com.obvolor.shijincollege.ui.pan.PanScreens.rowNamed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** J11: files another member uploads to a shared group show in my file moments, read on opening; one opens its info page. */
@RunWith(RobolectricTestRunner.class)
public class PanFileMomentTest {

    @Test
    public void groupUploadShowsInMomentsAndOpens() throws Exception {
        MainActivity main = TestServer.login("13800000611", "冯医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> "13800000611".equals(u.s("cellphone"))).id();
        // The token is set on the new user's record so that upload can act as him by passing the
        // same token.
        Rec other = store.addUser("13800000617", "abc12345", "钱主任").with("token", "t13800000617");
        store.rows("group").add(new Rec().with("id", 6111).with("number", "61116111").with("group_name", "神经科交流群").with("avatar", "").with("content", ""));
        // Both memberships are needed: his lets him post into group 6111, and mine is what puts
        // those uploads into my feed.
        store.rows("member").add(new Rec().with("group_id", 6111).with("uid", other.id()).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 6111).with("uid", me).with("type", 1));
        // The other member keeps a file of his own, then uploads two to the group.
        upload("t13800000617", 0, "个人笔记.zip");
        upload("t13800000617", 6111, "肌电图.zip");
        upload("t13800000617", 6111, "脑电图.zip");

        PanMainActivity pan = openCloudDisk(main).get();
        press(pan, R.id.btn_more);
        press(pan, R.id.btn_pop_file_moment);
        PanFileMomentActivity moments = open(pan, PanFileMomentActivity.class);
        RecyclerView list = shown(moments, R.id.recycler);
        // The row is found by file name; its content line must join the uploader's display name
        // with the file name.
        View row = rowNamed(list, "脑电图.zip");
        assertEquals("钱主任上传了文件 脑电图.zip", shownText(row, R.id.tv_item_content));
        // The second group upload must be listed as well; only its presence matters here.
        rowNamed(list, "肌电图.zip");
        // Opening the moments screen marks them read, so the wait ends once none of my sysmsg rows
        // is still at read 0.
        TestServer.waitFor(() -> store.first("sysmsg", m -> m.i("uid") == me && m.i("read") == 0) == null);

        // The row found earlier is reused to open that file's info page.
        press(row);
        PanFileInfoActivity info = open(moments, PanFileInfoActivity.class);
        TestServer.waitFor(() -> "脑电图.zip".equals(shownText(info, R.id.tv_name)));
    }

    /** The other member's app uploading a file record (what PanUploadUtil sends after the storage upload). */
    private static void upload(String token, int groupId, String name) throws Exception {
        // Every field goes in the query string of a POST; the name is URL-encoded as UTF-8 because
        // it is non-ASCII, while size, key and path are fixed.
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example/v2/cloudstorage/fileUpload?token=" + token + "&group_id=" + groupId
                + "&filename=" + URLEncoder.encode(name, "UTF-8") + "&filesize=1024&oss_key=k&real_path=/").openConnection();
        c.setRequestMethod("POST");
        // The whole body is read, and it must contain the pair "code":1000, or the seeding stops
        // the test here.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1000"));
    }
}
