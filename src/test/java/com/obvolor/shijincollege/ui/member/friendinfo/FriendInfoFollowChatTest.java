package com.obvolor.shijincollege.ui.member.friendinfo;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** E2: a user's profile, opened as an avatar opens it, shows the user and whom they follow; "关注" follows them, "聊天" opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class FriendInfoFollowChatTest {

    @Test
    public void profileFollowAndChat() {
        TestServer.login("13800009311", "吴医生");
        Store store = TestServer.get().store();
        int other = store.addUser("13800009312", "abc12345", "赵主任").id();
        int third = store.addUser("13800009313", "abc12345", "钱护士").id();
        store.rows("follow").add(new Rec().with("id", 9311).with("uid", other).with("to_uid", third));

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("friendId", other)).setup().get();
        TestServer.waitFor(() -> "赵主任".equals(((TextView) info.findViewById(R.id.tv_username)).getText().toString()));
        RecyclerView follows = info.attendFragment.dataBinding.recycler;
        TestServer.waitFor(() -> follows.getChildCount() > 0);
        assertEquals("钱护士", ((TextView) follows.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());

        tap(info.findViewById(R.id.btn_add_attention));
        TestServer.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.first("follow", f -> f.i("to_uid") == other && f.i("uid") != third));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_attention).getVisibility());

        tap(info.findViewById(R.id.btn_chat));
        FriendBean friend = started(info, SingleChatActivity.class).getParcelableExtra("friendBean");
        assertEquals(other, friend.uid);
    }
}
