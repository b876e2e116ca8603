package com.obvolor.shijincollege.ui.setting.messagenewfans;

import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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

/** E4: the new-fans list (what a "focus" push opens) shows who followed me; "回关" follows them back. */
@RunWith(RobolectricTestRunner.class)
public class NewFansFollowBackTest {

    @Test
    public void followBackNewFan() {
        TestServer.login("13800009321", "郑医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009321")).id();
        int fan = store.addUser("13800009322", "abc12345", "冯药师").id();
        store.rows("follow").add(new Rec().with("id", 9321).with("uid", fan).with("to_uid", me));
        store.rows("sysmsg").add(new Rec().with("id", 9321).with("uid", me).with("sub", "focus").with("sub_type", 4).with("from_uid", fan)
                .with("content", "冯药师关注了你").with("read", 0).with("create_time", System.currentTimeMillis() / 1000)
                .with("params", new Rec().with("member_info", new Rec().with("uid", fan).with("friend_id", fan).with("username", "冯药师"))
                        .with("relationship", new Rec().with("is_attention_me", 1).with("is_attention_he", 0))));

        NewFansActivity fans = Robolectric.buildActivity(NewFansActivity.class, new Intent()).setup().get();
        RecyclerView list = fans.findViewById(R.id.recycler);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        assertEquals("冯药师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());
        TextView button = list.getChildAt(0).findViewById(R.id.btn_list_ok);
        assertEquals("回关", button.getText().toString());

        tap(button);
        TestServer.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(fan, store.first("follow", f -> f.i("uid") == me).i("to_uid"));
        TestServer.waitFor(() -> "互相关注".equals(((TextView) list.getChildAt(0).findViewById(R.id.btn_list_ok)).getText().toString()));
    }
}
