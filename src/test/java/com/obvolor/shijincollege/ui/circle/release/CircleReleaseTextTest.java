package com.obvolor.shijincollege.ui.circle.release;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** D1: Main's release button opens the post screen; a typed text published there is stored as my moment. */
@RunWith(RobolectricTestRunner.class)
public class CircleReleaseTextTest {

    @Test
    public void publishedTextIsStoredAsMyMoment() {
        MainActivity main = TestServer.login("13800000801", "李医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000801")).id();

        tap(main.findViewById(R.id.btn_release));
        CircleReleaseActivity release = Robolectric.buildActivity(CircleReleaseActivity.class,
                started(main, CircleReleaseActivity.class)).setup().get();
        TestServer.type(release, R.id.edt_content, "今天的病例讨论很有收获");
        tap(release.findViewById(R.id.btn_complete));

        TestServer.waitFor(() -> store.first("moment", m -> m.i("uid") == me) != null);
        Rec moment = store.first("moment", m -> m.i("uid") == me);
        assertEquals("今天的病例讨论很有收获", moment.s("content"));
        assertEquals(1, moment.i("media_type"));
        started(release, MainActivity.class);
        assertEquals(main.getString(R.string.loading_commit_success), ShadowToast.getTextOfLatestToast());
    }
}
