package com.obvolor.shijincollege.ui.circle.detail;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** D3: my moment's detail, opened as my home page opens it; an empty comment is refused, a comment is stored and listed above the older one, a like is stored and counted. */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailCommentLikeTest {

    @Test
    public void commentIsListedAndLikeIsStored() {
        TestServer.login("13800000802", "周医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000802")).id();
        int other = store.addUser("13800000803", "abc12345", "吴护士").id();
        store.rows("moment").add(new Rec().with("id", 802).with("uid", me).with("content", "查房记录分享").with("imgs", "")
                .with("media_type", 1).with("group_id", 0).with("hits", 0).with("create_time", System.currentTimeMillis() / 1000));
        store.add("comment", new Rec().with("target", "moment").with("tid", 802).with("uid", other).with("content", "学习了").with("parent", 0));
        Intent intent = new Intent().putExtra("id", 802).putExtra("position", 0);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> "周医生".equals(shownText(detail, R.id.tv_list_name)));
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        assertEquals("学习了", shownText(shownRow(list, 1), R.id.tv_list_comment));
        press(detail, R.id.btn_comment);
        press(detail, R.id.btn_send);
        assertEquals(detail.getString(R.string.check_empty_content), ShadowToast.getTextOfLatestToast());
        enter(detail, R.id.et_comment, "写得很清楚");
        press(detail, R.id.btn_send);
        TestServer.waitFor(() -> store.first("comment", c -> c.i("tid") == 802 && c.i("uid") == me) != null);
        Rec comment = store.first("comment", c -> c.i("tid") == 802 && c.i("uid") == me);
        assertEquals("moment", comment.s("target"));
        assertEquals("写得很清楚", comment.s("content"));
        assertEquals("写得很清楚", shownText(shownRow(list, 1), R.id.tv_list_comment));
        assertEquals("2", shownText(detail, R.id.tv_message));
        press(detail, R.id.group_thumb);
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 802) != null);
        assertEquals(me, store.first("like", l -> l.i("tid") == 802).i("uid"));
        assertEquals("1", shownText(detail, R.id.tv_thumb));
        // Opened again, the screen lists both stored comments, the newest first.
        TrendDetailActivity again = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        RecyclerView comments = again.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> again.mCommentAdapter.getData().size() == 2);
        assertEquals("写得很清楚", shownText(shownRow(comments, 1), R.id.tv_list_comment));
        assertEquals("学习了", shownText(shownRow(comments, 2), R.id.tv_list_comment));
        assertEquals("1", shownText(again, R.id.tv_thumb));
    }
}
