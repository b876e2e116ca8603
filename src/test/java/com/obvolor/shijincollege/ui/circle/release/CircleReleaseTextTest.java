/*
 * Walks the post screen twice from a logged-in Main, first with a text post to a chosen group and
 * then with a video post. Each pass builds the screen from the intent Main actually started,
 * drives it by presses and typing, waits for the stub store to hold a moment row for the user, and
 * checks the fields written there. Between the passes the running Main receives the intent the
 * post screen started, as the platform delivers it to a single-task activity, and must show
 * Discover again.
 */
package com.obvolor.shijincollege.ui.circle.release;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * D1: Main's release button opens the post screen; an empty post is refused; a typed text posted to the second of my groups is stored as my moment
 * and the running Main shows Discover again; a picked video (a forbidden word refused first) is uploaded and its address posted.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleReleaseTextTest {

    @Test
    public void publishedTextIsStoredAsMyMoment() throws Exception {
        MainActivity main = TestServer.login("13800000801", "李医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000801")).id();
        // The two groups, each with me as a type 3 member, give the group picker two rows;
        // prefixing "8011" to each id gives them distinct numbers.
        for (int id : new int[]{8011, 8012}) {
            store.rows("group").add(new Rec().with("id", id).with("number", "8011" + id).with("group_name", id == 8011 ? "内科群" : "外科群").with("avatar", "").with("content", ""));
            store.rows("member").add(new Rec().with("group_id", id).with("uid", me).with("type", 3));
        }
        press(main, R.id.btn_release);
        CircleReleaseActivity release = Robolectric.buildActivity(CircleReleaseActivity.class,
                started(main, CircleReleaseActivity.class)).setup().get();
        // Pressing complete before anything is typed must raise the empty-content toast.
        press(release, R.id.btn_complete);
        assertEquals(release.getString(R.string.check_empty_content), ShadowToast.getTextOfLatestToast());
        enter(release, R.id.edt_content, "今天的病例讨论很有收获");
        // The emoji button must reveal the emoji layout; shown is used as the check.
        press(release, R.id.btn_chat_emoji);
        TestServer.shown(release, R.id.emoji_layout);
        // The picker is opened only once the view model's bGetGroupFinish flag is true, so the
        // dialog is built after that flag turns.
        TestServer.waitFor(() -> release.viewModel.bGetGroupFinish);
        press(release, R.id.btn_group);
        Dialog groups = TestServer.onDevice(TestServer.dialogWith(R.id.recycler_dialog));
        RecyclerView list = groups.findViewById(R.id.recycler_dialog);
        // Row 1 of the dialog is 外科群, the second group added, and the chosen name then shows with
        // a leading #.
        press(TestServer.shownRow(list, 1));
        assertEquals("#外科群", TestServer.shownText(release, R.id.tv_group));
        press(release, R.id.btn_complete);
        // Posting finishes in the background, so the moment is read only after it appears;
        // media_type 1 and group_id 8012 tie it to the text post and the chosen group.
        TestServer.waitFor(() -> store.first("moment", m -> m.i("uid") == me) != null);
        Rec moment = store.first("moment", m -> m.i("uid") == me);
        assertEquals("今天的病例讨论很有收获", moment.s("content"));
        assertEquals(1, moment.i("media_type"));
        assertEquals(8012, moment.i("group_id"));
        // started returns the intent the post screen launched for MainActivity; it is handed to
        // the existing Main instead of building a new one.
        Intent back = started(release, MainActivity.class);
        assertEquals(main.getString(R.string.loading_commit_success), ShadowToast.getTextOfLatestToast());
        // the running Main takes the intent (its launch mode), as Android hands it over
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // onNewIntent is called directly on the running Main, and settle lets its pending work
        // finish before the Discover list is checked.
        main.onNewIntent(back);
        TestServer.settle(main);
        TestServer.shown(main.discoverFragment.discoverLiveFragment.getView(), R.id.recycler);
        // back on Main, a video this time
        ChatSteps.device();
        press(main, R.id.btn_release);
        CircleReleaseActivity second = Robolectric.buildActivity(CircleReleaseActivity.class, started(main, CircleReleaseActivity.class)).setup().get();
        // The video file in the cache directory holds a UTF-8 string as its bytes, so the uploaded
        // copy can later be compared as text.
        File video = new File(second.getCacheDir(), "case.mp4");
        Files.write(video.toPath(), "手术录像".getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.fromFile(video);
        // The shadow retriever is given duration, width and height for this Uri; the width 640 is
        // what the stored moment's dpi_width is checked against.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(second, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(second, uri), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(second, uri), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        press(second, R.id.btn_video);
        // The pick result, carrying the file's Uri, is delivered to the intent the video button
        // started with ACTION_PICK; row 0 of the media list must then be shown.
        shadowOf(second).receiveResult(Steps.startedForResult(second, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(uri));
        TestServer.shownRow(second.dataBinding.recycler, 0);
        // A forbidden word in the text must be refused with a toast naming it, before the accepted
        // text is tried.
        enter(second, R.id.edt_content, "赌博");
        press(second, R.id.btn_complete);
        assertEquals("当前内容包含敏感词:  赌博", ShadowToast.getTextOfLatestToast());
        enter(second, R.id.edt_content, "腹腔镜手术录像");
        press(second, R.id.btn_complete);
        // media_type 2 separates the video moment from the text moment this user already has.
        TestServer.waitFor(() -> store.first("moment", m -> m.i("uid") == me && m.i("media_type") == 2) != null);
        moment = store.first("moment", m -> m.i("uid") == me && m.i("media_type") == 2);
        assertEquals("腹腔镜手术录像", moment.s("content"));
        assertEquals(640, moment.i("dpi_width"));
        // The imgs field holds an address; fetching it over HTTP must return exactly the bytes
        // written, which shows the file was uploaded and its address posted.
        String stored = new OkHttpClient().newCall(new Request.Builder().url(moment.s("imgs")).build()).execute().body().string();
        assertEquals("手术录像", stored);
        // The video post must also lead back to MainActivity.
        started(second, MainActivity.class);
    }
}
