/*
 * Opens the profile of a user who follows both the current user and a third user, building
 * FriendInfoActivity straight from a friendId extra. It checks the profile's follows list, follows
 * back, and checks both the store and the 互相关注 label. It then presses the fans counter, the more
 * button and the chat button in turn, building or reading each started activity from the intent
 * the profile sent.
 */
package com.obvolor.shijincollege.ui.member.friendinfo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfomore.FriendInfoMoreActivity;
import com.obvolor.shijincollege.ui.member.hefans.HeFansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * E2: the profile of a user who follows me, opened as an avatar opens it, lists whom they follow; "回关" follows them back
 * (both buttons of friends then show), "他的粉丝" lists me, "•••" offers removing the friend, "聊天" opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendInfoFollowChatTest {

    @Test
    public void profileFollowAndChat() {
        TestServer.login("13800009311", "吴医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009311")).id();
        int other = store.addUser("13800009312", "abc12345", "赵主任").id();
        int third = store.addUser("13800009313", "abc12345", "钱护士").id();
        // other follows third first and me second, and the list below shows me at row 0 and third
        // at row 1, so the later follow comes first.
        TestServer.follow(other, third);
        TestServer.follow(other, me);
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("friendId", other)).setup().get();
        // The username is awaited because the profile loads from the server after setup.
        TestServer.waitFor(() -> "赵主任".equals(shownText(info, R.id.tv_username)));
        RecyclerView follows = info.attendFragment.dataBinding.recycler;
        assertEquals("吴医生", shownText(shownRow(follows, 0), R.id.tv_list_name));
        assertEquals("钱护士", shownText(shownRow(follows, 1), R.id.tv_list_name));
        press(info, R.id.btn_add_attention_too);
        TestServer.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new follow row runs from me to other; together with the earlier follow from other to
        // me, it makes the pair mutual.
        assertNotNull(store.first("follow", f -> f.i("uid") == me && f.i("to_uid") == other));
        assertEquals("互相关注", shownText(info, R.id.btn_both));
        press(info, R.id.tv_fans);
        Activity fans = Robolectric.buildActivity(HeFansActivity.class, started(info, HeFansActivity.class)).setup().get();
        assertEquals("吴医生", shownText(shownRow(fans.findViewById(R.id.recycler), 0), R.id.tv_list_name));
        press(info, R.id.btn_more);
        Activity more = Robolectric.buildActivity(FriendInfoMoreActivity.class, started(info, FriendInfoMoreActivity.class)).setup().get();
        TestServer.shown(more, R.id.group_remove);
        press(info, R.id.btn_chat);
        // The chat opens with a parcelled FriendBean whose uid must be the profile user's uid.
        FriendBean friend = started(info, SingleChatActivity.class).getParcelableExtra("friendBean");
        assertEquals(other, friend.uid);
    }
}
