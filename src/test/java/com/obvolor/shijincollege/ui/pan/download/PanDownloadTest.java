package com.obvolor.shijincollege.ui.pan.download;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J4: "download" on a file's more menu in my files saves the server's file into the app's cloud download folder. */
@RunWith(RobolectricTestRunner.class)
public class PanDownloadTest {

    @Test
    public void downloadedFileHasServerBytes() throws Exception {
        MainActivity main = TestServer.login("13800000604", "陈医生");
        Store store = TestServer.get().store();
        Store.Rec me = store.first("user", u -> "13800000604".equals(u.s("cellphone")));
        byte[] bytes = "血常规：白细胞 6.2，红细胞 4.8".getBytes(StandardCharsets.UTF_8);
        store.rows("file").add(new Store.Rec().with("id", 6041).with("uid", me.id()).with("group_id", 0).with("dir", "/").with("real_path", "/")
                .with("filename", "化验结果.txt").with("type", "txt").with("filesize", (long) bytes.length).with("oss_url", put(me.s("token"), bytes))
                .with("delete_time", 0L).with("create_time", System.currentTimeMillis() / 1000));
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.group_more_pan));
        PanMainActivity pan = Robolectric.buildActivity(PanMainActivity.class, started(main, PanMainActivity.class)).setup().get();
        tap(pan.findViewById(R.id.group_tab_mine));
        tap(row(pan.mineFragment.dataBinding.recycler).findViewById(R.id.btn_more));
        tap(TestServer.dialogWith(R.id.group_dialog_download).findViewById(R.id.group_dialog_download));

        TestServer.waitFor(() -> "开始下载".equals(ShadowToast.getTextOfLatestToast()));
        File local = new File(pan.getCacheDir(), "SaitsuCollege/cloudDownload/化验结果.txt");
        TestServer.waitFor(() -> Arrays.equals(bytes, read(local)));
        assertArrayEquals(bytes, read(local));
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }

    /** Stores the bytes on the server (its upload endpoint) and returns their address. */
    private static String put(String token, byte[] bytes) throws Exception {
        String json = new OkHttpClient().newCall(new Request.Builder().url("https://api.service.example/v2/upImg?token=" + token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "result.txt", RequestBody.create(MediaType.parse("text/plain"), bytes)).build())
                .build()).execute().body().string();
        return json.replaceAll(".*\"url\":\"([^\"]+)\".*", "$1");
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
