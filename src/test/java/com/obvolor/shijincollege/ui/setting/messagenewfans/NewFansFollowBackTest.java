package com.obvolor.shijincollege.ui.setting.messagenewfans;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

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

/**
 * E4: the new-fans list (what a "focus" push opens) shows who followed me, newest first, with the follows as they stand now:
 * an older fan I have followed back since reads 互相关注; "回关" on the new fan follows them back.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFansFollowBackTest {

    @Test
    public void followBackNewFan() {
        TestServer.login("13800009321", "郑医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009321")).id();
        int older = store.addUser("13800009323", "abc12345", "褚医生").id();
        int fan = store.addUser("13800009322", "abc12345", "冯药师").id();
        // The older fan's message is stored first, so the new fan's message is the newer one and
        // comes first.
        for (int from : new int[]{older, fan}) {
            TestServer.follow(from, me);
            // the message as the server made it then: they follow me, I do not follow them
            store.add("sysmsg", new Rec().with("uid", me).with("sub", "focus").with("sub_type", 4).with("from_uid", from).with("content", "关注了你").with("read", 0)
                    .with("params", new Rec().with("member_info", new Rec().with("uid", from).with("friend_id", from))
                            .with("relationship", new Rec().with("is_attention_me", 1).with("is_attention_he", 0))));
        }
        TestServer.follow(me, older);
        // A bare intent, as when a focus push opens this screen.
        NewFansActivity fans = Robolectric.buildActivity(NewFansActivity.class, new Intent()).setup().get();
        RecyclerView list = fans.findViewById(R.id.recycler);
        View row = shownRow(list, 0);
        assertEquals("冯药师", shownText(row, R.id.tv_list_name));
        assertEquals("褚医生", shownText(shownRow(list, 1), R.id.tv_list_name));
        assertEquals("互相关注", shownText(shownRow(list, 1), R.id.btn_list_ok));
        assertEquals("回关", shownText(row, R.id.btn_list_ok));
        press(row, R.id.btn_list_ok);
        TestServer.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow row from me to the new fan must exist on the server.
        assertNotNull(store.first("follow", f -> f.i("uid") == me && f.i("to_uid") == fan));
        // After following back, the new fan's button must change to 互相关注.
        TestServer.waitFor(() -> "互相关注".equals(shownText(shownRow(list, 0), R.id.btn_list_ok)));
    }
}
