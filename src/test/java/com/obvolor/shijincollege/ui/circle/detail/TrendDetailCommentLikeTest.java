package com.obvolor.shijincollege.ui.circle.detail;

import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** D3: my moment's detail, opened as my home page opens it; a comment is stored and listed, a like is stored. */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailCommentLikeTest {

    @Test
    public void commentIsListedAndLikeIsStored() {
        TestServer.login("13800000802", "周医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000802")).id();
        store.rows("moment").add(new Rec().with("id", 802).with("uid", me).with("content", "查房记录分享").with("imgs", "")
                .with("media_type", 1).with("group_id", 0).with("hits", 0).with("create_time", System.currentTimeMillis() / 1000));

        Intent intent = new Intent().putExtra("id", 802).putExtra("position", 0);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> detail.viewModel.liveData.getValue() != null);
        assertEquals("周医生", ((TextView) detail.findViewById(R.id.tv_list_name)).getText().toString());

        tap(detail.findViewById(R.id.btn_comment));
        TestServer.type(detail, R.id.et_comment, "写得很清楚");
        tap(detail.findViewById(R.id.btn_send));
        TestServer.waitFor(() -> store.first("comment", c -> c.i("tid") == 802) != null);
        Rec comment = store.first("comment", c -> c.i("tid") == 802);
        assertEquals("moment", comment.s("target"));
        assertEquals(me, comment.i("uid"));
        assertEquals("写得很清楚", comment.s("content"));

        tap(detail.findViewById(R.id.group_thumb));
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 802) != null);
        assertEquals(me, store.first("like", l -> l.i("tid") == 802).i("uid"));

        // Opened again, the screen lists the stored comment and shows the like count.
        TrendDetailActivity again = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> again.viewModel.commentLiveData.getList().size() == 1);
        assertEquals("写得很清楚", again.viewModel.commentLiveData.getList().get(0).getContent());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_thumb)).getText().toString());
    }
}
