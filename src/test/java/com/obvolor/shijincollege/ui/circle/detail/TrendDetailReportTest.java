/*
 * Stores one of my moments with one comment by another user, opens the detail screen and picks 举报
 * from that comment's more menu. The test checks that the report screen was started. After the
 * detail screen settles, it also checks that the comment is still in the store and still listed at
 * row 1.
 */
package com.obvolor.shijincollege.ui.circle.detail;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.ui.user.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** D3: on my moment, 举报 in another user's comment's menu opens the report screen, and the comment stays. */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailReportTest {

    @Test
    public void reportOnOthersCommentOpensReport() {
        TestServer.login("13800000804", "郑医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000804")).id();
        int other = store.addUser("13800000805", "abc12345", "王护士").id();
        store.rows("moment").add(new Rec().with("id", 804).with("uid", me).with("content", "病例讨论").with("imgs", "")
                .with("media_type", 1).with("group_id", 0).with("hits", 0).with("create_time", System.currentTimeMillis() / 1000));
        // The id returned by add is kept so the comment can be looked up again after the report.
        int cid = store.add("comment", new Rec().with("target", "moment").with("tid", 804).with("uid", other).with("content", "受教了").with("parent", 0)).id();
        Intent intent = new Intent().putExtra("id", 804).putExtra("position", 0);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        assertEquals("受教了", shownText(shownRow(list, 1), R.id.tv_list_comment));
        press(shownRow(list, 1), R.id.btn_list_more);
        Steps.choose("举报");
        // started checks that the detail screen launched the report screen; nothing further is
        // done on that screen.
        TestServer.started(detail, ReportActivity.class);
        TestServer.settle(detail);
        // Reporting must not delete the comment: it has to stay both in the store and on screen.
        assertNotNull(store.first("comment", c -> c.id() == cid));
        assertEquals("受教了", shownText(shownRow(list, 1), R.id.tv_list_comment));
    }
}
