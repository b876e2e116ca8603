/*
 * Logs in, opens the recommend tab on Discover, and opens the second class card's detail once all
 * three cards are built. Pressing favourite is checked three ways: the button becomes selected, a
 * toast is shown, and the Store gains a collect row for courses with tid 2. The user's cert row is
 * then raised to verified and the app refetches it. After that, the replay button opens the video
 * screen, whose recording URL must be readable.
 */
package com.obvolor.shijincollege.ui.home.goodclassinfo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.home.goodmeetingvideo.GoodMeetingVideoActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveTest;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;


/** B3: a class card on Discover opens its detail with its teacher; the favourite button stores the favourite; a verified user's replay plays the stored video. */
@RunWith(RobolectricTestRunner.class)
public class ClassFavoriteTest {

    @Test
    public void favouriteIsStored() throws Exception {
        MainActivity main = TestServer.login("13800005104", "收藏人");
        DiscoverLiveTest.showRecommendTab(main);
        ViewGroup classes = main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.groupClassContent;
        // Waits for exactly three cards, since pressing before they exist would find no child at
        // index 1.
        TestServer.waitFor(() -> classes.getChildCount() == 3);
        // Index 1 is the second card, which the collect check below expects to be the class with
        // id 2.
        press(classes.getChildAt(1));
        GoodClassInfoActivity info = Robolectric.buildActivity(GoodClassInfoActivity.class, started(main, GoodClassInfoActivity.class)).setup().get();
        TestServer.waitFor(() -> info.viewModel.classLiveData.getValue() != null);
        assertEquals("周老师", shownText(info, R.id.tv_username));

        // The same view reference is pressed and then polled for its selected state.
        View favourite = TestServer.shown(info, R.id.group_favorite);
        press(favourite);
        // Polled rather than asserted once, so a selection that changes after an asynchronous
        // reply still passes.
        TestServer.waitFor(() -> favourite.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        int uid = UserUtil.getInstance().getUid();
        assertNotNull(TestServer.get().store().first("collect", c -> c.i("uid") == uid && c.s("target").equals("courses") && c.i("tid") == 2));

        // The reviewer passes the user's work verification; the app refetches it as on the server's "checkUser" message.
        TestServer.get().store().first("cert", c -> c.i("uid") == uid).with("is_realname", 1).with("is_worker", 1);
        // Editing the Store alone does not change the app; this call refetches the status, and the
        // wait below confirms is_worker has reached UserUtil before the replay button is pressed.
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);
        press(info, R.id.btn_video);
        GoodMeetingVideoActivity replay = Robolectric.buildActivity(GoodMeetingVideoActivity.class, started(info, GoodMeetingVideoActivity.class)).setup().get();
        // The replay screen must not report a missing video address.
        assertFalse(ShadowToast.showedToast("暂无视频地址"));
        // Reads the first eight bytes from the replay URL and requires bytes 4 to 7 to read ftyp,
        // so the URL must resolve and serve the stored content.
        assertEquals("ftyp", new String(new URL(replay.viewModel.recordUrl).openStream().readNBytes(8), 4, 4));
    }
}
